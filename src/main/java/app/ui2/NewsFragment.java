/*
 * Lists news from the local bulletin table in a RecyclerView, newest time_start first, and passes
 * row taps to the host activity. On attach, a background thread runs the loader and then refreshes
 * the list. On resume, the list refreshes and updateListener is registered under key "5"; on
 * pause, all news is marked read and the listener is removed. updateListener queries the table
 * again and swaps the list on the UI thread when a page exists.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import app.api.NewsListLoader;

import java.util.ArrayList;
import java.util.List;

import app.api.model.DataMap2;
import app.api.util.Analytics;
import app.api.util.DataListener;
import app.data.BulletinTable;
import app.file2.DateUtils;
import app.help2.OnRowSelectListener;

public class NewsFragment extends BaseFragment {

    /**
     * The list is replaced as a whole rather than changed in place, so the adapter never sees a
     * half-updated list.
     */
    private List<DataMap2> items = new ArrayList<>();
    /**
     * Set in onAttach by casting the context, so a host that does not implement
     * OnRowSelectListener makes onAttach throw ClassCastException.
     */
    private OnRowSelectListener host;
    private BulletinTable store;
    private final DataListener updateListener = new DataListener() {
        @Override
        public void onData(Object obj) {  // 重新讀取新聞並通知列表更新
            // The query runs on whichever thread calls onData, which can be the loader thread
            // started in onAttach.
            final List<DataMap2> fresh = store.queryAllOrderedDesc("time_start");
            final AppPage page = getAppPage();
            // With no page, the list is swapped without notifying the adapter. The adapter reads
            // the new list on its next bind.
            if (page == null) {
                items = fresh;
                return;
            }
            page.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    items = fresh;
                    adapter.notifyDataSetChanged();
                }
            });

        }
    };

    @Override    public void onAttach(Context context) {
        super.onAttach(context);
        host = (OnRowSelectListener) context;
        store = new BulletinTable();
        // Loading runs off the main thread. When it finishes, it triggers the same refresh that
        // update events do.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new NewsListLoader(getContext()).load();
                updateListener.onData(null);
            }
        }).start();
    }

    @Override    public void onPause() {
        super.onPause();
        // Everything shown so far is marked read, and the listener is removed so no refresh runs
        // while the screen is paused.
        store.markAllRead();
        Analytics.getInstance().unregister("5", updateListener);
    }

    @Override    public void onResume() {
        super.onResume();
        // Refreshes before registering, so returning to the screen shows current data even if no
        // update event arrives.
        updateListener.onData(null);
        Analytics.getInstance().register("5", updateListener);
    }

    private final RecyclerView.Adapter<NewsViewHolder> adapter = new RecyclerView.Adapter<NewsViewHolder>() {
        @Override
        public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_row, parent, false);
            return new NewsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final NewsViewHolder holder, int position) {
            DataMap2 news = items.get(position);
            // The holder keeps the bound item, so the click listener reports the data this row
            // showed at its last bind.
            holder.news = items.get(position);
            String dateString = news.getStringOrNull("time_start");
            // Month and day both come from the same time_start value.
            holder.monthView.setText(DateUtils.getMonth(dateString));
            holder.dateView.setText(DateUtils.getDay(dateString));
            holder.unitView.setText(holder.news.getStringOrNull("unit_name"));
            holder.titleView.setText(holder.news.getStringOrNull("title"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    host.onRowSelected(holder.news);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    };

    @Override    protected int getLayoutId() {
        return R.layout.news_list;
    }

    @Override    protected void initViews() {
        RecyclerView newsList = (RecyclerView) findViewInRoot(R.id.list_news);
        // Row changes do not alter the RecyclerView's own size, so it skips measuring itself
        // again.
        newsList.setHasFixedSize(true);
        newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        newsList.setAdapter(adapter);
    }

    /**
     * Finds the four row text views once per holder, so binding only sets their text.
     */
    private class NewsViewHolder extends RecyclerView.ViewHolder {
        final TextView monthView;
        final TextView dateView;
        final TextView unitView;
        final TextView titleView;
        DataMap2 news;

        public NewsViewHolder(View itemView) {
            super(itemView);
            monthView = (TextView) itemView.findViewById(R.id.tv_month);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            unitView = (TextView) itemView.findViewById(R.id.tv_unit);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

}
