/*
 * Supplies a traffic category list: items built by PageTitleMapper from the traffic_sort string
 * array and titled by the page_title key, with the traffic screen title and five fixed icons.
 */
package app.picker2;

import com.PoliceAPP.R;

import java.util.ArrayList;
import java.util.List;

import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;
import app.api.model.DataMap2;

public class TrafficSortPage extends ItemListFragment {

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        List<DataMap2> items = new ArrayList<>();

        // The mapper's result is copied into a new ArrayList, so the returned list is separate
        // from it.
        items.addAll(PageTitleMapper.buildPageTitles(getResources().getStringArray(R.array.traffic_sort)));
        return items;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.traffic);
    }

    @Override
    protected int[] getIconResIds() {
        return new int[]{
                R.drawable.ico003001,
                R.drawable.ico003003,
                R.drawable.ico013001,
                R.drawable.ico016006,
                R.drawable.ico013003,
        };
    }
}
