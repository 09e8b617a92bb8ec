/*
 * Fragment that fills the apply section's item list. The items are built from the apply_sort
 * string array through PageTitleMapper and read under the page_title key. The list is shown under
 * the apply screen title with six drawable icons in a fixed order.
 */
package app.apply.order;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

import java.util.List;

public class ApplyGuardListPage extends ItemListFragment {

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        return PageTitleMapper.buildPageTitles(getResources().getStringArray(R.array.apply_sort));
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.apply);
    }

    @Override
    protected int[] getIconResIds() {
        return new int[]{R.drawable.ico016007,R.drawable.ico005005, R.drawable.ico003002,R.drawable.ico106001,R.drawable.ico106007,R.drawable.icon016009};
    }
}
