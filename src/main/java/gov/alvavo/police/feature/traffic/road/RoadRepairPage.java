/*
 * Lists road work entries, newest first by app_time. onAttach fills the list at once from the
 * local RoadWorkTable. A background thread then refreshes the data through DataLoader01 and, if
 * the fragment still has a host page, requeries the table on the UI thread and tells the adapter
 * to redraw. Tapping a row hands its DataMap2 to the host through openRepairDetail.
 */
package gov.alvavo.police.feature.traffic.road;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import app.api.DataLoader01;
import app.api.model.DataMap2;
import app.data.RoadWorkTable;
import app.file2.DateUtils;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.List;

/**
 * 即時路況-道路施工
 */
public class RoadRepairPage extends BaseFragment {

    private List<DataMap2> items;
    private RoadCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement RoadCallback, or this cast throws.
        callback = (RoadCallback) context;
        // Loading the cached rows first lets the list show data while the refresh runs.
        items = new RoadWorkTable().queryAllOrderedDesc("app_time");

        // Refresh data
        new Thread(new Runnable() {
            @Override
            public void run() {
                new DataLoader01(context).refresh();

                final AppPage page = getAppPage();
                // Without a host page there is no UI thread to post to, so the update is dropped.
                if (page == null) {
                    return;
                }

                page.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replacing items on the UI thread keeps the swap and notifyDataSetChanged
                        // on the thread where RecyclerView binds rows.
                        items = new RoadWorkTable().queryAllOrderedDesc("app_time");
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycle_road);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.road_repair;
    }

    private final RecyclerView.Adapter<RepairHolder> adapter =
                            new RecyclerView.Adapter<RepairHolder>() {

        @Override
        public RepairHolder onCreateViewHolder(ViewGroup parent, int type) {
            View view = getAppPage().getLayoutInflater().inflate(R.layout.road_repair_row, parent, false);
            return new RepairHolder(view);
        }

        @Override
        public void onBindViewHolder(RepairHolder holder, int position) {
            // The item is also stored as the row view's tag, so the click handler below reads the
            // row's current item even after the view is recycled for another position.
            holder.item = items.get(position);

            String str = holder.item.getStringOrNull("app_time");
            // app_time is split into separate month and day texts, and its time part is shown on
            // its own further down.
            String month = DateUtils.getMonth(str);
            String date = DateUtils.getDay(str);
            holder.monthView.setText(month);
            holder.dateView.setText(date);
            holder.districtView.setText(holder.item.getStringOrDefault("district"));
            holder.typeView.setText(holder.item.getStringOrDefault("purpose"));
            holder.timeView.setText(DateUtils.getTime(holder.item.getStringOrDefault("app_time")));
            holder.purposeView.setText(holder.item.getStringOrDefault("address"));
            holder.itemView.setTag(holder.item);
            holder.itemView.setOnClickListener(new AppPage.ClickHandler() {
                @Override
                public void onViewClick(View v) {
                    if (callback != null) {
                        // The tag set during binding supplies the item, so the detail page opens
                        // for the row as it was last bound.
                        callback.openRepairDetail( (DataMap2)v.getTag() );
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    private class RepairHolder extends RecyclerView.ViewHolder {

        private final TextView monthView;
        private final TextView dateView;
        private final TextView timeView;
        private final TextView typeView;
        private final TextView districtView;
        private final TextView purposeView;

        private DataMap2 item;

        RepairHolder(View view) {
            super(view);
            monthView = (TextView) view.findViewById(R.id.tv_month);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            typeView = (TextView) view.findViewById(R.id.tv_type);
            districtView = (TextView) view.findViewById(R.id.tv_district);
            purposeView = (TextView) view.findViewById(R.id.tv_purpose);
        }
    }
}
