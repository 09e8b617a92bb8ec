package lawbook;

import android.content.Context;
import android.os.Bundle;

import com.PoliceAPP.R;

import java.util.List;

import app.api.model.DataMap2;
import app.data.LegalDataTable;
import app.help2.SearchFragment;

/**
 * The law articles (legal_data) of one category, searchable by question and answer. Opening the
 * list marks the category read; rows that were unread until then carry the unread label.
 */
public class LawListFragment extends SearchFragment<LegalDataTable> {

    private String categoryId;

    public static LawListFragment newInstance(String categoryId) {
        LawListFragment fragment = new LawListFragment();
        fragment.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LegalDataTable createTable() {
        return new LegalDataTable();
    }

    @Override
    protected List<DataMap2> search(LegalDataTable table, String query) {
        // A blank query lists the whole category.
        return query.trim().isEmpty()
                ? table.findByCategory(categoryId)
                : table.searchInCategory(categoryId == null ? "" : categoryId, query.trim());
    }

    @Override
    public void onAttach(Context context) {
        // The rows are read first, so they still carry their read flags when shown.
        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getString("categoryId");
        }
        super.onAttach(context);
        getTable().markCategoryRead(categoryId == null ? "" : categoryId);
    }

    @Override
    protected void bindRow(ResultViewHolder holder) {
        holder.titleView.setText(holder.item.getStringOrDefault("question"));
        holder.unitView.setText(holder.item.getInt("read") == 0 ? getString(R.string.law_unread) : "");
    }
}
