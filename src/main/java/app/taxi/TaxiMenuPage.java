/*
 * Builds the taxi menu from the traffic_taxi_sort string array through PageTitleMapper, shows it
 * under the taxi title and keys rows by page_title.
 */
package app.taxi;

import app.api.model.DataMap2;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;
import com.PoliceAPP.R;

import java.util.List;

public class TaxiMenuPage extends ItemListFragment {

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        return PageTitleMapper.buildPageTitles(getResources().getStringArray(R.array.traffic_taxi_sort));
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.taxi);
    }

    @Override
    protected int[] getIconResIds() {
        // Eight icons in a fixed order, supplied alongside the items built in loadItems.
        return new int[] {
                R.drawable.ico013013,
                R.drawable.ico016008,
                R.drawable.ico016016,
                R.drawable.ico016010,
                R.drawable.ico016011,
                R.drawable.ico016012,
                R.drawable.ico016014,
                R.drawable.ico016015
        };
    }
}
