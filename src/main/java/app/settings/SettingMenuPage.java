/*
 * Shows the settings menu as an item list. loadItems turns the setting_sort string array into
 * page-title maps with PageTitleMapper, and rows are titled by the page_title key. Two icon
 * drawables are supplied for the rows.
 */
package app.settings;

import app.api.model.DataMap2;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

import com.PoliceAPP.R;

import java.util.List;

public class SettingMenuPage extends ItemListFragment {
    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        return PageTitleMapper.buildPageTitles(
                getResources().getStringArray(R.array.setting_sort));
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.setting);
    }

    @Override
    protected int[] getIconResIds() {
        return new int[]{
                R.drawable.ico010001,
                R.drawable.ico010002};
    }
}
