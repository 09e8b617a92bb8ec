/*
 * Traffic category list whose rows come from a title array, with an unread count placed on the
 * first row. The store is created in onAttach, so loadItems needs the fragment attached first.
 */
package app.report;

import android.content.Context;

import com.PoliceAPP.R;

import java.util.List;

import app.api.model.DataMap2;
import app.data.LegalSortTable;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

public class TrafficCategoryPage extends ItemListFragment {

    private LegalSortTable store;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        store = new LegalSortTable();
    }

    @Override
    protected String getScreenTitle() {
        return "交通類";
    }

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        String[] titles = getResources().getStringArray(R.array.law_traffic_sort);
        List<DataMap2> datas = PageTitleMapper.buildPageTitles(titles);

        // Scans every unread row. The last one whose name contains "交通" sets the count, and the
        // count stays 0 if none match.
        List<DataMap2> unReads = store.listWithUnreadCounts();
        int unRead = 0;
        for (DataMap2 item : unReads ) {
            if (item.getStringOrNull("name").contains("交通"))
                unRead = item.getInt("read");
        }

        // The count goes on the first title row, which requires the title array to yield at least
        // one row.
        datas.get(0).put("read", unRead);
        return datas;
    }

    @Override
    protected int[] getIconResIds() {
        return new int[]{
                R.drawable.ico004001,
                R.drawable.ico005004,
                R.drawable.ico005003,
                R.drawable.ico003001,
                R.drawable.ico003003,
                R.drawable.ico013001,
                R.drawable.ico016006,
                R.drawable.ico013003,
        };
    }
}
