/*
 * Builds a ListView that fills its parent and attaches a string ArrayAdapter. One index picks both
 * the row layout and the choice mode.
 */
package app.form;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListViewFactory {
    /**
     * Parallel with choiceModes. Index 0 is plain rows, 1 is multiple choice, 2 is single choice,
     * and 3 is checked rows with multiple choice.
     */
    private static int[] layouts = new int[]{
            android.R.layout.simple_list_item_1,
            android.R.layout.simple_list_item_multiple_choice,
            android.R.layout.simple_list_item_single_choice,
            android.R.layout.simple_list_item_checked,  };
    private static int[] choiceModes = new int[]{ListView.CHOICE_MODE_NONE, ListView.CHOICE_MODE_MULTIPLE, ListView.CHOICE_MODE_SINGLE, ListView.CHOICE_MODE_MULTIPLE};

    public static ListView createListView(Context context) {
        ListView listView = new ListView(context);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(param);
        return listView;
    }

    /**
     * index must be 0 to 3, or the array lookup throws. For example, 2 gives single-choice rows
     * with CHOICE_MODE_SINGLE.
     */
    public static ArrayAdapter<String> bindAdapter(String[] items, ListView listView, int index) {
        ArrayAdapter<String> adapter = new ArrayAdapter(listView.getContext(), layouts[index], items);
        listView.setChoiceMode(choiceModes[index]);
        listView.setAdapter(adapter);
        return adapter;
    }

}
