/*
 * Search screen base that reruns a subclass-defined search on every keystroke and lists the
 * matches with month and day taken from a date key. onAttach casts the host to
 * OnQueryItemClickListener, builds the table and runs an initial search with the empty query.
 * onTextChanged stores the new text, searches again and notifies the adapter. The results list is
 * shared with the adapter, emptied and nulled in onDestroyView, and rebuilt in initViews when
 * null. Row clicks pass the row's item to the host.
 */
package app.help2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.DataMap2;
import app.data.BaseTable;
import app.file2.DateUtils;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.List;

/**
 * Display a search screen using shared_query.xml<br/>
 * <p/>
 * Override {@code getDateKey()} to choose the date entry<br/>
 * shown in each row.
 */
public abstract class SearchFragment<aTable extends BaseTable> extends BaseFragment implements TextWatcher {

    private aTable table;
    private OnQueryItemClickListener listener;

    private List<DataMap2> results;

    /**
     * Return the key of the date entry shown in each row.<br>
     * Override this method to specify another key for the date.
     */
    protected String getDateKey() {
        // Default key used when a subclass does not override this method.
        return "time_create";
    }

    protected aTable getTable() {
        return table;
    }

    protected void refresh() {
        adapter.notifyDataSetChanged();
    }

    protected void updateResults() {
        // Replaces the list with whatever search returns for the current query; the adapter reads
        // it on the next refresh.
        results = search(table, query);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnQueryItemClickListener or this cast throws a
        // ClassCastException.
        listener = (OnQueryItemClickListener) context;

        table = createTable();

        updateResults();
        // Runs before any view exists, so the notification reaches no RecyclerView yet; initViews
        // attaches the adapter later.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        results.clear();
        // Nulling results makes getItemCount return 0 and lets the check in initViews run a fresh
        // search when the view is rebuilt.
        results = null;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Stored in the field because updateResults reads the query from there, so the search uses
        // the full current text.
        query = charSequence.toString();

        updateResults();
        refresh();

    }


    @Override
    protected void initViews() {

        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycler_shared);
        // Item changes do not alter the RecyclerView's own size, so layout can skip re-measuring
        // it.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        if (results == null) {
            updateResults();
        }
        recyclerView.setAdapter(adapter);

        EditText editCondition = (EditText) findViewInRoot(R.id.edit_condition);
        editCondition.setVisibility(View.VISIBLE);
        editCondition.addTextChangedListener(this);     // handle text changes
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shared_query;
    }

    /**
     * Define to create the table
     */
    protected abstract aTable createTable();

    /**
     * Define how we search the table
     */
    protected abstract List<DataMap2> search(aTable table, String query);

    /**
     * Current query text from the search field
     */
    private String query = "";

    /**
     * Data adapter to show all rows
     */
    private final RecyclerView.Adapter<ResultViewHolder> adapter = new RecyclerView.Adapter<ResultViewHolder>() {

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.news_list_row, viewGroup, false);

            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int i) {

            // dismiss date view for list use.
            View dateView = holder.itemView.findViewById(R.id.view_date);
            dateView.setVisibility(View.GONE);

            holder.item = results.get(i);

            String dateKey = getDateKey();

            String dateString = holder.item.getStringOrNull(dateKey);

            // show month and day of the date entry
            holder.monthView.setText(DateUtils.getMonth(dateString));
            // Month and day both come from the same date string, which is null when the item lacks
            // the date key.
            holder.dayView.setText(DateUtils.getDay(dateString));

            // The tag carries the item so the click handler reads the row's current item from the
            // view, which stays correct after the holder is recycled for another position.
            holder.itemView.setTag(holder.item);

            holder.itemView.setOnClickListener(new AppPage.ClickHandler() {
                @Override
                public void onViewClick(View view) {
                    if (listener != null) {
                        listener.onItemClick((DataMap2) view.getTag());
                    }

                }
            });

            // The subclass fills its own fields after the shared month and day are set.
            bindRow(holder);

        }

        @Override
        public int getItemCount() {
            // Zero rows while results is null, which is the case after onDestroyView.
            return results == null ? 0 : results.size();
        }

    };

    /**
     * Subclass should fill the row for its item
     */
    protected abstract void bindRow(ResultViewHolder holder);

    /**
     * View holder for each row
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {

        final TextView monthView;
        final TextView dayView;

        public final TextView unitView;
        public final TextView titleView;

        public DataMap2 item;

        public ResultViewHolder(View view) {
            super(view);

            monthView = (TextView) view.findViewById(R.id.tv_month);
            // Day text is held in the view with id tv_date.
            dayView = (TextView) view.findViewById(R.id.tv_date);
            unitView = (TextView) view.findViewById(R.id.tv_unit);
            titleView = (TextView) view.findViewById(R.id.tv_title);

        }
    }

    /**
     * Use this OnItemClickListener when item clicked
     */
    public interface OnQueryItemClickListener {
        void onItemClick(DataMap2 info);
    }

}
