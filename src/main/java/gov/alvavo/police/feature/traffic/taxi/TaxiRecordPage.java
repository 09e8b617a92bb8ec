/*
 * Lists taxi driver records from a local table, filtered by the text typed into the query box, and
 * reports a tapped record to the host through OnRecordClickListener. onAttach reads the table at
 * once with the current query, then refreshes the table on a background thread and re-reads it on
 * the UI thread. Each text change re-reads the table synchronously. The adapter reads the records
 * field, so each reload replaces that list and then notifies the adapter.
 */
package gov.alvavo.police.feature.traffic.taxi;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.TaxiDriverLoader;
import app.api.model.DataMap2;
import app.data.TaxiDriverTable;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.List;
import java.util.Locale;

public class TaxiRecordPage extends BaseFragment implements TextWatcher {

    interface OnRecordClickListener {
        void onRecordClick(DataMap2 record);
    }

    private OnRecordClickListener listener;
    /**
     * The last text typed, kept so that the reload after the refresh applies the same filter the
     * user sees.
     */
    private String query = "";
    /**
     * Replaced by each loadRecords call; it must be non-null before the adapter is asked for its
     * count, and onAttach fills it before starting the refresh.
     */
    private List<DataMap2> records;
    private TaxiDriverTable repository;
    /**
     * Indexed by the record's Season value, so seasons 1 to 4 map to labels and index 0 is blank.
     */
    private final String[] seasonLabels = {
            "", "第一季", "第二季", "第三季", "第四季"
    };
    private final RecyclerView.Adapter<RecordHolder> adapter =
            new RecyclerView.Adapter<RecordHolder>() {
                @Override
                public void onBindViewHolder(RecordHolder vh, int position) {
                    vh.record = records.get(position);
                    vh.nameView.setText(vh.record.getStringOrNull("name"));
                    // Gregorian year shown as ROC (Minguo) year
                    vh.yearView.setText(String.format(Locale.US, "%d年度",
                            vh.record.getInt("Year") - 1911));
                    vh.seasonView.setText(seasonLabels[vh.record.getInt("Season")]);
                    vh.contentView.setText(vh.record.getStringOrNull("content"));
                    // The record rides on the view as its tag, so a click reports the record bound
                    // most recently, even after the holder is recycled for another row.
                    vh.itemView.setTag(vh.record);
                    vh.itemView.setOnClickListener(new AppPage.ClickHandler() {
                        @Override
                        public void onViewClick(View v) {
                            if (listener != null) {
                                listener.onRecordClick((DataMap2) v.getTag());
                            }
                        }
                    });
                }

                @Override
                public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View v = getAppPage().getLayoutInflater().inflate(
                            R.layout.taxi_driver_row, parent,
                            false
                    );
                    return new RecordHolder(v);
                }

                @Override
                public int getItemCount() {
                    return records.size();
                }
            };

    private void loadRecords(String query) {
        records = repository.searchDrivers(query);
    }

    @Override
    public void afterTextChanged(Editable s) {
        query = s.toString();
        loadRecords(query);
        // A full refresh, because the whole list is replaced rather than edited item by item.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnRecordClickListener) context;
        repository = new TaxiDriverTable();
        loadRecords(query);
        // The download runs off the UI thread, and its result is read back only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                (new TaxiDriverLoader(getContext())).refresh();
                final AppPage page = getAppPage();
                // When no AppPage is left, the fresh data is not loaded into the list.
                if (page == null) {
                    return;
                }
                page.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is swapped and the adapter told on the UI thread, together.
                        loadRecords(query);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void initViews() {
        EditText editView = (EditText) findViewInRoot(R.id.edit_condition);
        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycler_shared);
        editView.setVisibility(View.VISIBLE);
        // The fragment itself is the watcher; only afterTextChanged acts, and the other two
        // callbacks are empty.
        editView.addTextChangedListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shared_query;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private class RecordHolder extends RecyclerView.ViewHolder {

        DataMap2 record;
        final TextView nameView;
        final TextView yearView;
        final TextView seasonView;
        final TextView contentView;

        public RecordHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            yearView = itemView.findViewById(R.id.tv_year);
            seasonView = itemView.findViewById(R.id.tv_session);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }
}
