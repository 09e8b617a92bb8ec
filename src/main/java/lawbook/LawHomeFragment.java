package lawbook;

import android.content.Context;

import com.PoliceAPP.R;

import java.util.ArrayList;
import java.util.List;

import app.api.model.DataMap2;
import app.data.LegalSortTable;
import app.help2.ItemListFragment;

/**
 * Law home (LawPage): row 0 traffic law, row 1 police law, each with the unread count of the
 * legal_sort category whose name holds 交通 or 警政.
 */
public class LawHomeFragment extends ItemListFragment {

    private LegalSortTable store;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        store = new LegalSortTable();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.home_menu_legal);
    }

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        DataMap2 traffic = DataMap2.create();
        traffic.put("page_title", getString(R.string.traffic_law));
        DataMap2 police = DataMap2.create();
        police.put("page_title", getString(R.string.police_law));

        // Counts are read again on every resume, so a list read elsewhere clears its badge here.
        for (DataMap2 category : store.listWithUnreadCounts()) {
            String name = category.getStringOrDefault("name");
            if (name.contains("交通")) {
                traffic.put("read", category.getInt("read"));
            } else if (name.contains("警政")) {
                police.put("read", category.getInt("read"));
            }
        }

        List<DataMap2> items = new ArrayList<>();
        items.add(traffic);
        items.add(police);
        return items;
    }

    @Override
    protected int[] getIconResIds() {
        return new int[]{
                R.drawable.ico004001,
                R.drawable.ico004003,
        };
    }
}
