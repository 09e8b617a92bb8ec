/*
 * Feeds ItemListFragment with items that PageTitleMapper builds from the place_sort string array.
 * It also supplies the title key "page_title", the office screen title and five icons.
 */
package app.map;

import app.api.model.DataMap2;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

import com.PoliceAPP.R;

import java.util.List;

public class OfficeListPage extends ItemListFragment
{
    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        String[] lines = getResources().getStringArray(R.array.place_sort);
        return PageTitleMapper.buildPageTitles(lines);
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.office);
    }

    @Override
    protected int[] getIconResIds() {
        // Exactly five icon ids, in this order. How they are matched to items is up to
        // ItemListFragment.
        return new int[] {
                R.drawable.ico080001,
                R.drawable.ico080002,
                R.drawable.ico080004,
                R.drawable.ico080005,
                R.drawable.ico080006};
    }

}
