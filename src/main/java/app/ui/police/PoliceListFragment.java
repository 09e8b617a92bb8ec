/*
 * Builds the two rows of the police law hub for the shared item list screen: the law row, which
 * may carry an unread count, and the open-data row, each labelled under page_title, plus one
 * drawable per row.
 */
package app.ui.police;

import android.content.Context;

import com.PoliceAPP.R;

import java.util.ArrayList;
import java.util.List;

import app.api.model.DataMap2;
import app.data.LegalSortTable;
import app.help2.ItemListFragment;

/**
 * Police law hub (PoliceLawPage): row 0 the police law list, with the unread count of the
 * legal_sort category whose name holds 警政; row 1 the open-data links.
 */
public class PoliceListFragment extends ItemListFragment {

    private LegalSortTable store;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach, so loadItems can run only after onAttach; each attach gets a fresh
        // table.
        store = new LegalSortTable();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.police_law);
    }

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        DataMap2 law = DataMap2.create();
        law.put("page_title", getString(R.string.police_law));
        // If several category names contain 警政 the last one's read count wins; if none does, the
        // law row has no read entry.
        for (DataMap2 category : store.listWithUnreadCounts()) {
            if (category.getStringOrDefault("name").contains("警政")) {
                law.put("read", category.getInt("read"));
            }
        }
        DataMap2 open = DataMap2.create();
        open.put("page_title", getString(R.string.open_data));

        List<DataMap2> items = new ArrayList<>();
        items.add(law);
        items.add(open);
        return items;
    }

    @Override
    protected int[] getIconResIds() {
        return new int[]{
                R.drawable.ico004003,
                R.drawable.ico002002,
        };
    }
}
