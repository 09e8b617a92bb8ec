/*
 * Fills the volunteer menu for the shared item list screen: rows built from a string resource
 * array, their labels read under page_title, and two row icons.
 */
package db;

import com.PoliceAPP.R;

import java.util.List;

import app.api.model.DataMap2;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

/**
 * Volunteer menu (VolunteerPage): row 0 the dispatch notice, row 1 the volunteer description.
 */
public class VolunteerFragment extends ItemListFragment {

    @Override
    protected String getScreenTitle() {
        return getString(R.string.volunteer);
    }

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        // Editing the volunteer_sort array changes the rows; the icon array below still holds two
        // entries.
        return PageTitleMapper.buildPageTitles(getResources().getStringArray(R.array.volunteer_sort));
    }

    @Override
    protected int[] getIconResIds() {
        return new int[]{
                R.drawable.ico013003,
                R.drawable.ico016007,
        };
    }
}
