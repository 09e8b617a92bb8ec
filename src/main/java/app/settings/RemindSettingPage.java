/*
 * Lists the reminder categories from the setting_remind string array, each with an on, off or
 * partial label. onResume rebuilds the on states from AppSettings integers and attaches the
 * adapter. Each row's label and colour come from those states and from thresholds on the same
 * settings. Tapping a row hands its 1-based classification and title to the hosting activity
 * through OnRowSelectListener, and leaving the page starts RegistrationService.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.DataMap2;
import app.help2.OnRowSelectListener;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.AppSettings;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.component.gcm.RegistrationService;

public class RemindSettingPage extends BaseFragment {

    private String[] titles;
    private final String[] switchLabels = {"開啟", "關閉"};

    private boolean[] states;
    private boolean switchOn;
    private RecyclerView recyclerView;

    private OnRowSelectListener host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the other pages, the listener is taken from getActivity(), which must implement
        // OnRowSelectListener.
        host = (OnRowSelectListener) getActivity();
    }

    @Override
    public void onPause() {
        // The registration service is started each time the page pauses, before the superclass
        // pause runs.
        Intent intent2 = new Intent(getContext(), RegistrationService.class);
        getAppPage().startService(intent2);
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();

        titles = getResources().getStringArray(R.array.setting_remind);
        // states has one slot per title but is filled at indexes 0 to 4, so the array resource
        // needs at least five entries. When reminders are off, every slot stays false and each row
        // shows the off label.
        states = new boolean[titles.length];

        // An odd "setting_remind" value means reminders are switched on
        switchOn = AppSettings.getIntSetting("setting_remind") % 2 == 1;
        if (switchOn) {
            states[0] = true;
            // A category counts as on for any value above zero; for example, news = 1 is on.
            states[1] = AppSettings.getIntSetting("news") > 0;
            states[2] = AppSettings.getIntSetting("guide_video") > 0;
            states[3] = AppSettings.getIntSetting("legal_query") > 0;
            states[4] = AppSettings.getIntSetting("setting_bulletin") > 0;
        }
           recyclerView.setAdapter(adapter);
    }

    private final RecyclerView.Adapter<RemindViewHolder> adapter =
            new RecyclerView.Adapter<RemindViewHolder>() {

                @Override
                public RemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    final View view =LayoutInflater.from(getContext())
                            .inflate(R.layout.setting_remind_row, parent, false);
                    return new RemindViewHolder(view);
                }
                @Override
                public void onBindViewHolder(final RemindViewHolder holder, final int position) {
                    holder.getTitleView().setText(titles[position]);
                    holder.getSwitchView().setVisibility(View.VISIBLE);
                    holder.getSwitchView().setText(switchLabels[states[position] ? 0 : 1]);

                    // With reminders on, a row whose setting is below its threshold gets black. If
                    // that row is also labelled on, the label is replaced with the partial text
                    // and no colour is set. For example, news = 1 is on (above 0) but below 3, so
                    // row 1 shows the partial label, while news = 3 shows the on label in blue.
                    if (switchOn) {
                        int colorId = R.color.blue;
                        switch (position) {
                            // The master row needs a value of at least 7 to be blue. Odd values 1,
                            // 3 or 5 keep it on, but it shows the partial label.
                            case 0: colorId = AppSettings.getIntSetting("setting_remind") >= 7 ? R.color.blue : R.color.font_black; break;
                            case 1: colorId = AppSettings.getIntSetting("news") >= 3 ? R.color.blue : R.color.font_black; break;
                            case 2: colorId = AppSettings.getIntSetting("guide_video") >= 3 ? R.color.blue : R.color.font_black; break;
                            case 3: colorId = AppSettings.getIntSetting("legal_query") >= 3 ? R.color.blue : R.color.font_black; break;
                            default: colorId = AppSettings.getIntSetting("setting_bulletin") >= 1 ?  R.color.blue :R.color.font_black; break;
                        }

                        if (colorId == R.color.font_black && holder.getSwitchView().getText().equals(switchLabels[0])) {
                            holder.getSwitchView().setText("部分開啟");
                        } else {
                            holder.getSwitchView().setTextColor(ContextCompat.getColor(getContext(), colorId));
                        }
                    }
                    // The listener reads the classification when clicked, so it sends the value
                    // set just below, position + 1; row 0 sends 1.
                    holder.itemView.setOnClickListener(new AppPage.ClickHandler() {
                        @Override
                        public void onViewClick(View v) {
                            DataMap2 map = new DataMap2();
                            map.put("classification", holder.getClassification());
                            map.put("title", holder.getTitleView().getText().toString());
                            host.onRowSelected(map);
                        }
                    });
                    holder.setClassification(position + 1);
                }
                @Override
                public int getItemCount() {
                    return titles.length;
                }
            };

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewInRoot(R.id.recycler_remind);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
    }

    private class RemindViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView, switchView;
        private int classification;

        public RemindViewHolder(final View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txt_title);
            switchView = (TextView) view.findViewById(R.id.txt_switch);
        }
        public TextView getSwitchView() {
            return switchView;
        }
        public TextView getTitleView() {
            return titleView;
        }
        public void setClassification(int classification) {
            this.classification = classification;
        }
        public int getClassification(){
            return this.classification;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_remind;
    }
}
