/*
 * Shows a titled multi-select list built from the items and Boolean check states passed to
 * newInstance. Each row tap flips that row's check mark, stores it in the shared state list and
 * reports the tapped item to the SelectionListener at once. A tap on the root view hands every
 * checked item, joined by commas, to the optional ConfirmListener and then closes the fragment.
 * The mode set by useOfficeMode or useHotspotMode only picks the key that the item text is
 * reported under.
 */
package app.picker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import app.checklist.CheckListAdapter;
import com.PoliceAPP.R;
import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import app.api.model.DataMap2;

import java.util.List;

public class CheckPicker extends BaseFragment implements AdapterView.OnItemClickListener {

    private ConfirmListener confirmListener;
    private String title;
    private List items;
    private List checkedStates;
    ListView listView;
    private SelectionListener selectionListener;
    /**
     * Mode code that both click paths read to pick the result key: 1 gives "office_type", 2 gives
     * "hotspot_police", and the default -1 gives "string".
     */
    private int selectionMode = -1;

    /**
     * checkedStates must hold one Boolean per item, in item order, because clicks index it by list
     * position and the confirm path casts each entry to Boolean.
     */
    public static CheckPicker newInstance(String title, List items, List settingCheckedStates) {
        CheckPicker picker = new CheckPicker();
        picker.title = title;
        picker.items = items;
        picker.checkedStates = settingCheckedStates;
        return picker;
    }

    /**
     * One of the two mode setters must run before any row is tapped, since onItemClick calls the
     * selection listener without a null check.
     */
    public void useOfficeMode(SelectionListener listener) {
        selectionMode = 1;
        selectionListener = listener;
    }

    public void useHotspotMode(SelectionListener listener) {
        selectionMode = 2;
        selectionListener = listener;
    }

    public CheckPicker setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_picker;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        DataMap2 dataMap = DataMap2.create();
        String key;
        switch (selectionMode) {
            case 1:
                key = "office_type";
                break;
            case 2:
                key = "hotspot_police";
                break;
            default:
                key = "string";
                break;
        }

        CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.check1);
        checkedTextView.setChecked(!checkedTextView.isChecked());
        checkedStates.set(position, checkedTextView.isChecked());

        // Example: in office mode, tapping position 2 sends {office_type: items[2], index: 2},
        // whether the row was just checked or unchecked.
        dataMap.put(key, items.get(position));
        dataMap.put("index", position);
        selectionListener.onSelected(dataMap);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewInRoot(R.id.tv_title)).setText(title);
        listView = (ListView) findViewInRoot(R.id.list_check);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new CheckListAdapter(getActivity(), items, checkedStates));
        listView.setOnItemClickListener(this);
        rootView.setOnClickListener(new AppPage.ClickHandler() {
            @Override
            public void onViewClick(View v) {
                if (confirmListener != null) {
                    DataMap2 dataMap = DataMap2.create();
                    String key;
                    switch (selectionMode) {
                        case 1:
                            key = "office_type";
                            break;
                        case 2:
                            key = "hotspot_police";
                            break;
                        default:
                            key = "string";
                            break;
                    }
                    // comma-separated list of the checked items
                    String string = "";
                    // Example: items [A, B, C] with states [true, false, true] build "A,C,", and
                    // the trailing comma is cut below to give "A,C". With nothing checked, the
                    // string stays empty.
                    for (int i = 0; i < checkedStates.size(); i++) {
                        if ((Boolean) checkedStates.get(i)) {
                            string = string + items.get(i) + ",";
                        }
                    }
                    if(!string.isEmpty()){
                        string = string.substring(0, string.length()-1);
                    }
                    dataMap.put(key, string);
                    dataMap.put("index", "1,2");
                    confirmListener.onConfirm(dataMap);
                }
                getFragmentManager().popBackStack();
            }
        });
    }

    public interface SelectionListener {
        void onSelected(DataMap2 dataMap);
    }

    public interface ConfirmListener {
        void onConfirm(DataMap2 dataMap);
    }
}
