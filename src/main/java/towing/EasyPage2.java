/*
 * Supplies an ItemListFragment with its rows, built by PageTitleMapper from the easy_sort string
 * array, plus the "page_title" key for row titles, the screen title and the three icons the base
 * class receives.
 */
package towing;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

import java.util.List;

public class EasyPage2 extends ItemListFragment {

    @Override
    protected List<DataMap2> loadItems() {
        return PageTitleMapper.buildPageTitles(getResources().getStringArray(R.array.easy_sort));
    }

    @Override
    protected String getTitleKey() {

        return "page_title";
    }

    @Override
    protected String getScreenTitle() {

        return getString(R.string.easy);
    }

    @Override
    protected int[] getIconResIds() {
        return new int[]{
                R.drawable.ico005002,
                R.drawable.ico106006,
                R.drawable.icon005005};
    }
}
