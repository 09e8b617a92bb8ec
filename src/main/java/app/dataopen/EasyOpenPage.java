/*
 * Supplies the list screen with a title key, a fixed screen title, five icon drawables, and items
 * built by PageTitleMapper from the easy_open_data string array resource.
 */
package app.dataopen;

import java.util.List;

import app.api.model.DataMap2;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

public class EasyOpenPage extends ItemListFragment {

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        // A new item list is built from the string array on every call.
        return PageTitleMapper.buildPageTitles(getResources().getStringArray(com.PoliceAPP.R.array.easy_open_data));
    }

    @Override
    protected String getScreenTitle() {
        return "臺北市資料大平臺";
    }

    @Override
    protected int[] getIconResIds() {
        return new int[]{
                com.PoliceAPP.R.drawable.ico002001,
                com.PoliceAPP.R.drawable.ico002002,
                com.PoliceAPP.R.drawable.ico002003,
                com.PoliceAPP.R.drawable.ico002004,
                com.PoliceAPP.R.drawable.ico002005
        };
    }
}
