/*
 * Shows a titled single-choice list of strings and reports the tapped item and its position to a
 * SelectionListener, under a key pair chosen by the selectedType code. The use...Mode methods set
 * that code together with the listener, while setSelectionListener keeps the current code. A tap
 * on the root view closes the picker after notifying the optional DismissListener.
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

public class StringPicker extends BaseFragment implements AdapterView.OnItemClickListener {

    private String title;
    private SelectionListener selectionListener;
    private String[] items;
    /**
     * Defaults to -1, which falls through to the "string" and "index" keys; the mode setters store
     * 8, 1, 2 or 4.
     */
    private int selectedType = -1;
    private DismissListener dismissListener;

    public static StringPicker newInstance(String title, String[] items) {
        StringPicker picker = new StringPicker();
        picker.title = title;
        picker.items = items;
        return picker;
    }

    public void useProtectMode(SelectionListener listener) {
        selectedType = 8;
        selectionListener = listener;
    }

    public void useLocationMode(SelectionListener listener) {
        selectedType = 1;
        selectionListener = listener;
    }

    public void useRoadMode(SelectionListener listener) {
        selectedType = 2;
        selectionListener = listener;
    }

    public void useFileTypeMode(SelectionListener listener) {
        selectedType = 4;
        selectionListener = listener;
    }

    /**
     * Leaves selectedType untouched, so calling it after a mode setter swaps the listener but
     * keeps that mode's keys.
     */
    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }


    /**
     * Returns this so it can be chained after newInstance.
     */
    public StringPicker setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.string_picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        DataMap2 dataMap = DataMap2.create();

        String key;
        String subKey;

        switch (selectedType) {
            case 1:
                key = "location";
                subKey = "index";
                break;
            case 2:
                key = "road";
                subKey = "index";
                break;
            case 3:
                key = "car";
                subKey = "car_type";
                break;
            case 4:
                key = "file_type_name";
                subKey = "file_type";
                break;
            case 5:
                key = "date";
                subKey = "index";
                break;
            case 6:
                key = "reason";
                subKey = "index";
                break;
            case 7:
                key = "file_type_name";
                subKey = "id_resident_file_type";
                break;
            case 8:
                key = "protect";
                subKey = "index";
                break;
            default:
                key = "string";
                subKey = "index";
                break;
        }

        // Example: in file type mode (4), tapping position 2 puts items[2] under "file_type_name"
        // and 2 under "file_type". Codes with no case use "string" and "index".
        dataMap.put(key, items[position]);
        dataMap.put(subKey, position);

        // The fragment is popped before the listener runs. A listener must already be set by a
        // mode setter or setSelectionListener, because it is called without a null check.
        getFragmentManager().popBackStack();
        selectionListener.onSelected(dataMap);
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
                // Only the root tap notifies the DismissListener; choosing a row closes the picker
                // without calling it.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }

                getFragmentManager().popBackStack();
            }
        });
    }

    public interface SelectionListener {
        void onSelected(DataMap2 dataMap);
    }

    public interface DismissListener {
        void onDismiss();
    }
}
