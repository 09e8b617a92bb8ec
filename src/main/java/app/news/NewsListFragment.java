/*
 * Lists published news entries from NewsTable and passes row taps to the host activity through
 * OnItemActionListener. initViews loads the list once. After that, a DataListener registered with
 * Analytics under key "2" reloads it whenever it receives data while the fragment is resumed. The
 * adapter is a fixed field that reads the fragment's items field directly, so the list changes by
 * replacing that field and then notifying. Pausing records a read marker in NewsTable.
 */
package app.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.api.util.Analytics;
import app.api.util.DataListener;
import app.data.NewsTable;
import app.file2.DateUtils;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多最新消息Fragment
 */
public class NewsListFragment extends BaseFragment {
    private NewsTable repository;
    private OnItemActionListener listener;
    /**
     * Starts empty so getItemCount has a list before initViews runs.
     */
    private List<DataMap2> items = new ArrayList<>(3);
    private boolean shouldRefresh = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnItemActionListener, or this cast throws
        // ClassCastException. The table is created here because initViews and onPause both use it.
        listener = (OnItemActionListener) context;
        repository = new NewsTable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed on each pause, matching register in onResume.
        Analytics.getInstance().unregister("2", eventListener);
        if (shouldRefresh) {
            repository.markCategory1Read();
        } else {
            repository.markCategory2Read();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().register("2", eventListener);
    }

    private final DataListener eventListener = new DataListener() {
        @Override
        public void onData(Object args) {
            // The page is checked before the query because the list update is posted through it.
            final AppPage page = getAppPage();
            if (page == null) {
                /*頁面已被銷毀*/
                return;
            }
            // The query runs on the caller's thread. The adapter reads the field directly, so it
            // is replaced on the UI thread together with the notification.
            final List<DataMap2> published = repository.getPublishedNews();
            /*資料庫有新資料，回到 UI Thread 更新列表*/
            page.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    items = published;
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.list_news);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // items is set before the adapter is attached, so the first layout already counts the
        // loaded list.
        items = repository.getPublishedNews();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_list;
    }

    private class NewsViewHolder extends RecyclerView.ViewHolder {
        final TextView monthView;/*月*/
        final TextView dateView;
        final TextView unitView;
        final TextView titleView;

        DataMap2 item;

        public NewsViewHolder(View itemView) {
            super(itemView);
            monthView = (TextView) itemView.findViewById(R.id.tv_month);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            unitView = (TextView) itemView.findViewById(R.id.tv_unit);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * This single instance is shared by initViews and eventListener. It has no list of its own and
     * always reads the fragment's items field.
     */
    private final RecyclerView.Adapter<NewsViewHolder> adapter = new RecyclerView.Adapter<NewsViewHolder>() {
        @Override
        public void onBindViewHolder(final NewsViewHolder holder, int position) {
            holder.item = items.get(position);
            String startDate = holder.item.getStringOrNull("start_datetime");
            // Both month and day are taken from start_datetime through DateUtils.
            holder.monthView.setText(DateUtils.getMonth(startDate));
            holder.dateView.setText(DateUtils.getDay(startDate));
            holder.unitView.setText(holder.item.getStringOrNull("unit"));
            holder.titleView.setText(holder.item.getStringOrNull("title"));
            /*兩行*/
            if (!shouldRefresh) {
                holder.titleView.setLines(2);
                holder.unitView.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.news_list_value_two);
            }
            // The listener reads holder.item at tap time, so a recycled holder reports its current
            // entry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewsClick(holder.item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.news_list_row, parent, false);
            return new NewsViewHolder(view);
        }
    };
}
