/*
 * Shows a four-row settings list for the live road page, each row a title with a value read from
 * AppSettings: on, off or partly-on labels for three bitmask-style settings, and a named level for
 * the data amount. The host activity, cast to RoadCallback in onAttach, receives row taps through
 * openOption. When the view is torn down, the host also gets a refreshState call carrying the
 * changed flag. onResume reloads the titles and re-sets the adapter, so the rows show current
 * settings after an option page returns.
 */
package gov.alvavo.police.feature.traffic.road;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppSettings;
import gov.alvavo.police.component.BaseFragment;

public class RemindPage extends BaseFragment {

    private RecyclerView recycler;
    private String[] titles;
    private RoadCallback callback;
    /**
     * Passed to the host in onDestroyView; only a true value makes RoadPage reload the state
     * page's data.
     */
    private boolean changed = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getAppPage().setTitle(R.string.road_option);
        // The host activity must implement RoadCallback, or this cast throws ClassCastException.
        callback = (RoadCallback) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callback != null) {
            callback.refreshState(changed);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        titles = getResources().getStringArray(R.array.road_option);
        // Re-setting the adapter rebinds every row, picking up settings an option page may have
        // changed; recycler is assigned in initViews, which must have run first.
        recycler.setAdapter(adapter);
        changed = true;
    }

    @Override
    protected void initViews() {
        recycler = (RecyclerView) findViewInRoot(R.id.recycler_remind);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_remind;
    }

    private final RecyclerView.Adapter<OptionHolder> adapter = new RecyclerView.Adapter<OptionHolder>() {

        @Override
        public RemindPage.OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.setting_remind_row, parent, false);
            return new RemindPage.OptionHolder(view);
        }

        @Override
        public void onBindViewHolder(RemindPage.OptionHolder holder, int position) {

            holder.titleView.setText(titles[position]);
            holder.switchView.setVisibility(View.VISIBLE);
            // Each bitmask case starts blue and turns black unless the stored value equals its
            // all-on constant; black rows then read 關閉 for 0 and 部分開啟 otherwise. For example, a
            // region code of 31 shows blue 開啟, 0 shows black 關閉 and 5 shows black 部分開啟.
            int color = R.color.blue;
            String message = "";
            switch (position) {
                //即時路況區域
                case 0:
                    int regionCode = AppSettings.getRegionAll();

                    if (regionCode != 31) {
                        color = R.color.font_black;
                    }

                    //正常開啟-->區別全開或全關
                    if (color == R.color.font_black) {
                        message = regionCode == 0 ? "關閉" : "部分開啟";
                    } else {
                        message = "開啟";
                    }

                    holder.switchView.setText(message);
                    holder.switchView.setTextColor(ContextCompat.getColor(getContext(), color));

                    break;
                //即時路況事件
                case 1:
                    int stateCode = AppSettings.getState();

                    if (stateCode != 511) {
                        color = R.color.font_black;
                    }

                    //正常開啟-->區別全開或全關
                    if (color == R.color.font_black) {
                        message = stateCode == 0 ? "關閉" : "部分開啟";
                    } else {
                        message = "開啟";
                    }

                    holder.switchView.setText(message);
                    holder.switchView.setTextColor(ContextCompat.getColor(getContext(), color));
                    break;
                //即時路況通報分類
                case 2:
                    int categoryCode = AppSettings.getCategories();

                    if (categoryCode != 255 ) {
                        color = R.color.font_black;
                    }

                    //正常開啟-->區別全開或全關
                    if (color == R.color.font_black) {
                        message = categoryCode == 0 ? "關閉" : "部分開啟";
                    } else {
                        message = "開啟";
                    }
                    holder.switchView.setText(message);
                    holder.switchView.setTextColor(ContextCompat.getColor(getContext(), color));
                    break;
                //即時路況資料量
                default:
                    int volume = AppSettings.getCount();
                    // Position 3 lands here; the stored count is an index into road_option_count,
                    // so a count of 2 shows that array's third entry and a value outside the array
                    // throws.
                    String countStr = getResources().getStringArray(R.array.road_option_count)[volume];
                    holder.switchView.setText(countStr);
                    holder.switchView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at four rows: positions 0 to 2 take the three setting cases and 3 takes the
            // data amount, so road_option must hold at least four titles.
            return 4;
        }
    };

    private class OptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView titleView;
        private final TextView switchView;


        public OptionHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txt_title);
            switchView = (TextView) view.findViewById(R.id.txt_switch);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            String title = titleView.getText().toString();
            if(callback!=null){
                // Cleared before navigating, so a teardown caused by opening the option page
                // reports no change; onResume sets it back to true once this page shows again.
                changed = false;
                // RoadPage packs the adapter position and the shown title into the option page's
                // index and title arguments.
                callback.openOption( getAdapterPosition(), title);
            }
        }
    }
}
