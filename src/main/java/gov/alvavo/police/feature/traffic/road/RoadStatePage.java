/*
 * Shows live road incidents fetched by IncidentQueryTask. initViews hides the data-source label,
 * attaches the adapter and starts the first query. The refresh action reruns the same query,
 * whether tapped in the toolbar or triggered by RoadPage.refreshState calling onClick directly.
 * Each query shows progress before it runs, then on success parses the data field as a JSON array
 * into items and redraws. onResume installs this fragment as the handler for the host page's more
 * and refresh buttons, and onDestroyView removes them again.
 */
package gov.alvavo.police.feature.traffic.road;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import app.api.IncidentQueryTask;
import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.util.JsonArrayUtil;

import gov.alvavo.police.component.BaseFragment;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 即時路況
 */
public class RoadStatePage extends BaseFragment implements View.OnClickListener {

    private RoadCallback callback;
    /**
     * Starts as the shared empty list, so getItemCount returns 0 until the first query succeeds;
     * after that it holds the rows that binding casts to DataMap2.
     */
    private List items = Collections.EMPTY_LIST;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        callback = (RoadCallback) context;


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_more:
                if (callback != null) {
                    callback.openRemind();
                }
                break;
            case R.id.view_refresh:
                IncidentQueryTask task = new IncidentQueryTask(getContext()){
                    @Override
                    protected void onPostExecute(ApiResponse response) {

                        // The task can finish after the fragment has left its host page; with no
                        // page there is nothing to update, so the result is dropped.
                        if(getAppPage()==null){
                            return;
                        }

                        getAppPage().dismissProgress();

                        if(response.isSuccess()){
                            String data = response.getString("data");

                            try{
                                JSONArray json = new JSONArray(data);
                                // On success the previous list is replaced as a whole, not merged,
                                // and the adapter redraws every row.
                                items = JsonArrayUtil.toList(json);
                                items.size();
                                adapter.notifyDataSetChanged();
                            }catch (JSONException e){

                            }

                        } else {
                            getAppPage().showAlert(response.message);
                        }
                    }

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // Progress is shown before the query and dismissed in onPostExecute once a
                        // host page is present.
                        getAppPage().showProgress(getString(R.string.loading));
                    }
                };
                task.execute();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing 0 and null clears the buttons installed in onResume, so the host page stops
        // routing clicks to this fragment after its view is gone.
        getAppPage().setMoreButton(0, null);
        getAppPage().setRefreshAction(0, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        getAppPage().setTitle("即時路況");
        // This fragment handles clicks for both buttons; onClick tells them apart by view id.
        getAppPage().setMoreButton(R.drawable.but_option, this);
        getAppPage().setRefreshAction(R.drawable.but_refresh, this);
    }

    @Override
    protected void initViews() {
        View view = findViewInRoot(R.id.tv_data_source);
        // This page reuses the road_repair layout, which carries a data-source label that is
        // hidden here.
        view.setVisibility(View.GONE);

        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycle_road);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        IncidentQueryTask task = new IncidentQueryTask(getContext()){
            @Override
            protected void onPostExecute(ApiResponse response) {

                if(getAppPage()==null){
                    return;
                }

                getAppPage().dismissProgress();
                if(response.isSuccess()){
                    String data = response.getString("data");

                    try{
                        JSONArray json = new JSONArray(data);
                        items = JsonArrayUtil.toList(json);
                        items.size();
                        adapter.notifyDataSetChanged();
                    }catch (JSONException e){
                        // On the first load a malformed data field shows the retry message instead
                        // of a list.
                        getAppPage().showAlert(getString(R.string.retry));
                    }

                } else {
                    if(getAppPage()!=null){
                        getAppPage().showAlert(response.message);
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                getAppPage().showProgress(getString(R.string.loading));

            }
        };

        task.execute();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.road_repair;
    }

    private final RecyclerView.Adapter<StateHolder> adapter =
            new RecyclerView.Adapter<StateHolder>() {

                @Override
                public StateHolder onCreateViewHolder(ViewGroup parent, int type) {
                    View view = getAppPage().getLayoutInflater().inflate(R.layout.road_state_row, parent, false);
                    return new StateHolder(view);
                }

                @Override
                public void onBindViewHolder(StateHolder holder, int position) {
                    DataMap2 item = (DataMap2) items.get(position);

                    // isHighWay and isProvincial are compared as strings, so only the exact value
                    // 1 counts as true.
                    boolean isHighWay = item.getStringOrNull("isHighWay").equals("1");
                    boolean isProvincial = item.getStringOrNull("isProvincial").equals("1");
                    // happendate is split on slashes, and fields 1 and 2 are taken as month and
                    // day, so a value in year/month/day form shows its month and day; fewer than
                    // three fields throws.
                    String[] strArr = item.getStringOrNull("happendate").split("/");
                    String month = strArr[1];
                    String date = strArr[2];
                    holder.month.setText(month);
                    holder.dateView.setText(date);

                    if(isHighWay | isProvincial){
                        // Highway and provincial rows show the second hyphen-separated part of
                        // areaNm, so A-B shows B; other rows show city, or 其他省道 when city is
                        // empty.
                        holder.roadView.setText(item.getStringOrNull("areaNm").split("-")[1]);
                    }else{
                        holder.roadView.setText(item.getStringOrNull("city").isEmpty() ? "其他省道" : item.getStringOrNull("city"));
                    }

                    holder.timeView.setText(item.getStringOrDefault("happentime"));
                    String status = item.getStringOrDefault("roadtype");
                    // The loop bound shrinks as status grows by two characters, so any status
                    // shorter than four gets exactly one pair of spaces: length 1 becomes 3 and
                    // length 3 becomes 5.
                    if(status.length()<4){
                        for(int i = 0 ; i<4 - status.length() ;i++){
                            status += "  ";
                        }
                    }
                    holder.statusView.setText(status);
                    holder.pathView.setText(item.getStringOrDefault("direction"));
                    holder.contentView.setText(item.getStringOrDefault("comment"));
                }

                @Override
                public int getItemCount() {
                    return items.size();
                }
            };

    private class StateHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final TextView month;
        private final TextView dateView;
        private final TextView timeView;
        private final TextView statusView;
        private final TextView roadView;
        private final TextView pathView;
        private final TextView contentView;

        StateHolder(View view) {
            super(view);
            month = (TextView) view.findViewById(R.id.tv_month);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            statusView = (TextView) view.findViewById(R.id.tv_status);
            roadView = (TextView) view.findViewById(R.id.tv_road);
            pathView = (TextView) view.findViewById(R.id.tv_path);
            contentView = (TextView) view.findViewById(R.id.tv_content);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if(callback != null){
                // getAdapterPosition gives the row's current position, which indexes items to pass
                // that incident to RoadPage for the source detail page.
                callback.openStateDetail((DataMap2) items.get(getAdapterPosition()));
            }
        }
    }
}
