/*
 * Builds a list picker whose title, items, mode and index bounds are kept in the arguments Bundle
 * as well as in fields. newInstance writes the first three there, and setMaxIndex and setMinIndex
 * add the bounds. initViews reloads all of them from the Bundle, so a recreated fragment keeps its
 * settings. The adapter's isEnabled rule decides which rows are enabled, and tapping the root view
 * also closes the picker.
 */
package app.picker2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

/**
 * List picker that disables rows outside an index range. The tapped index goes to
 * SelectionListener, and then popBackStack is called on the fragment manager.
 */
public class DisablePickerFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public interface SelectionListener {
        void onSelect(int index);
    }

    private String title;
    private String[] items;
    private int mode;
    /**
     * A value of -1 means this bound is not set. Both isEnabled and initViews treat it that way.
     */
    private int maxIndex = -1;
    private int minIndex = -1;
    private SelectionListener listener;

    static DisablePickerFragment newInstance(final String title, final String[] items, final int mode) {

        DisablePickerFragment frag = new DisablePickerFragment();

        frag.title = title;
        frag.items = items;
        frag.mode = mode;

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("items", items);
        args.putInt("mode", mode);
        frag.setArguments(args);

        return frag;
    }

    public void setMaxIndex(int index) {
        this.maxIndex = index;
        // The bound reaches the Bundle only if arguments already exist, which newInstance ensures.
        // It must be set before initViews runs to take effect.
        if (getArguments() != null) getArguments().putInt("maxIndex", index);
    }

    public DisablePickerFragment setListener(SelectionListener listener) {
        this.listener = listener;

        return this;
    }

    public void setMinIndex(int index) {
        this.minIndex = index;
        if (getArguments() != null) getArguments().putInt("minIndex", index);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The listener is not kept across recreation, so it may be unset here.
        if (listener != null) listener.onSelect(position);
        // The picker closes even when no listener is set.
        getFragmentManager().popBackStack();
    }

    @Override
    protected void initViews() {

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            items = args.getStringArray("items");
            mode = args.getInt("mode");
            // Each bound falls back to -1 when its setter was never called.
            maxIndex = args.getInt("maxIndex", -1);
            minIndex = args.getInt("minIndex", -1);
        }

        // Set title
        ((TextView) findViewInRoot(R.id.tv_title)).setText(title);

        ListView list = (ListView) findViewInRoot(R.id.list_disable);
        list.setAdapter(new ArrayAdapter<String>(getActivity(),
                R.layout.disable_picker_row, items) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                TextView txtView;
                // A new row view keeps its TextView as its tag, so a recycled view skips
                // findViewById.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.disable_picker_row, parent, false);
                    txtView = (TextView) convertView.findViewById(android.R.id.text1);
                    convertView.setTag(txtView);
                } else {
                    txtView = (TextView) convertView.getTag();
                }

                // The text's enabled state uses the same rule as isEnabled, so greyed rows match
                // the range.
                txtView.setEnabled(this.isEnabled(position));
                txtView.setText(items[position]);
                return convertView;
            }

            @Override
            public boolean isEnabled(int position) {
                // In mode 1 the minimum is exclusive. For example, maxIndex 5 and minIndex 2
                // enable rows 3, 4 and 5. A minimum on its own is ignored.
                if (mode == 1) {

                    if (maxIndex != -1 && minIndex != -1)
                        return (position <= maxIndex && position > minIndex);
                    else if (maxIndex != -1)
                        return (position <= maxIndex);
                    else
                        return super.isEnabled(position);

                } else {
                    // In other modes, a set maxIndex wins and minIndex is ignored. A minimum on
                    // its own is inclusive: minIndex 2 enables row 2 and every row after it.
                    if (maxIndex != -1)
                        return (position <= maxIndex);
                    else if (minIndex != -1)
                        return (position >= minIndex);
                    else
                        return super.isEnabled(position);
                }
            }
        });

        list.setOnItemClickListener(DisablePickerFragment.this);

        //set window outer click close
        this.rootView.setOnClickListener(new AppPage.ClickHandler() {
            @Override
            public void onViewClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.disable_picker;
    }
}
