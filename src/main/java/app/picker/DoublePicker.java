/*
 * Shows a titled single-choice list of strings. Tapping a row reports the item text under "string"
 * and its position under "index" to the optional SelectionListener and then closes the fragment. A
 * tap on the root view closes it with no callback.
 */
package app.picker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.PoliceAPP.R;
import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import app.api.model.DataMap2;

public class DoublePicker extends BaseFragment implements AdapterView.OnItemClickListener {
    private String title;
    private SelectionListener selectionListener;
    private String[] items;

    public static DoublePicker newInstance(String title, String[] items) {
        DoublePicker picker = new DoublePicker();
        picker.title = title;
        picker.items = items;
        return picker;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.double_picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        DataMap2 dataMap = DataMap2.create();
        // Example: tapping position 1 of ["A", "B"] sends {string: "B", index: 1}.
        dataMap.put("string", items[position]);
        dataMap.put("index", position);
        if (selectionListener != null) {
            selectionListener.onSelected(dataMap);
        }
        // The fragment pops itself off the back stack after the listener has run, whether or not a
        // listener was set.
        getFragmentManager().popBackStack();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewInRoot(R.id.tv_title)).setText(title);
        ListView listView = (ListView) findViewInRoot(R.id.list_string);
        listView.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(this);

        rootView.setOnClickListener(new AppPage.ClickHandler() {
            @Override
            public void onViewClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Can be set at any time before a row is tapped; without it, a tap only closes the list.
     */
    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public interface SelectionListener {
        void onSelected(DataMap2 dataMap);
    }
}
