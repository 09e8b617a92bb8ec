package app.picker2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

/**
 * Single-choice list whose row taps go straight to the caller's listener; the caller closes the
 * picker (pops the back stack). A tap outside the list closes it without a choice.
 */
public class ListPicker extends BaseFragment {

    private String title;
    private String[] items;
    private AdapterView.OnItemClickListener itemClickListener;

    public static ListPicker editPhone(String title, String[] items, AdapterView.OnItemClickListener listener) {
        ListPicker picker = new ListPicker();
        picker.title = title;
        picker.items = items;
        picker.itemClickListener = listener;
        return picker;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_picker;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewInRoot(R.id.tv_title)).setText(title);
        ListView listView = (ListView) findViewInRoot(R.id.list_string);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(itemClickListener);
        rootView.setOnClickListener(new AppPage.ClickHandler() {
            @Override
            public void onViewClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });
    }
}
