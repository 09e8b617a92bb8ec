/*
 * Shows the officer list for one patrol box, reading the Route, Boxno and PoliceList keys that the
 * detail and photo fragments put in their bundles. onResume pads the list to six rows and passes
 * everything to showPatrolList. showPatrolList renders a header row and one styled row per officer
 * into policeLayout.
 */
package app.ui.renletro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.db.AppSettings;
import app.form.ViewListBuilder;
import app.help2.OnRowSelectListener;
import app.model.PatrolBoxInfo;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.renletro.BoxSuccessPage;

import java.util.List;

public class RenleTroSuccessFragment extends BaseFragment<BoxSuccessPage> {

    public static RenleTroSuccessFragment newInstance(Bundle bundle) {

        RenleTroSuccessFragment fragment = new RenleTroSuccessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onAttach; the hosting context must implement OnRowSelectListener, or the cast throws.
     */
    private OnRowSelectListener host;

    TextView routeView;

    TextView boxnoView;

    TextView countView;

    LinearLayout policeLayout;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        host = (OnRowSelectListener) context;
    }

    @Override
    public void onResume() {

        super.onResume();

        if(getArguments() != null) {

            // The arguments must hold PoliceList as a List that accepts add, because placeholders
            // are appended to it in place.
            List policelist =  (List)getArguments().getSerializable("PoliceList");
            if(policelist.size() < 6 ){
                // Example: a list of 4 gets 2 placeholder entries with "--" fields, giving 6 rows;
                // a list of 6 or more is left as is.
                int num = 6 - policelist.size();
                for(int i = 0; i <num; i++){
                    PatrolBoxInfo pat = new PatrolBoxInfo("--","--","--");
                    policelist.add(pat);
                }
            }

            showPatrolList(

                    getArguments().getString("Route"),
                    getArguments().getString("Boxno"),
                    policelist
            );


            // notifyPage is called only when the AppSettings instance obtained from the page
            // reports enabled.
            if (AppSettings.getInstance(getAppPage()).isEnabled()) {

                getAppPage().getApp().notifyPage(getAppPage());
            }
        }
    }

    @Override
    protected void initViews() {
        routeView = (TextView)findViewInRoot(R.id.Route_TextView);
        boxnoView = (TextView)findViewInRoot(R.id.Boxno_TextView);
        countView = (TextView)findViewInRoot(R.id.Count_TextView);
       
        policeLayout = (LinearLayout) findViewInRoot(R.id.Policemens_LinearLayout);
       
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_success;
    }



    /**
     * Needs initViews to have run first, since it writes to the views found there.
     */
    public void showPatrolList(String route,String boxno,List<PatrolBoxInfo> patrolList) {

        routeView.setText(route);
        boxnoView.setText(boxno);
        // The count shows 6 whatever the list size, matching the padding in onResume for lists
        // shorter than six.
        countView.setText("6");

        ViewListBuilder patrolBuilder;

        patrolBuilder = new ViewListBuilder<>(R.layout.pat_box_item,
                policeLayout);

        // Header row: binds fixed column labels into the same item layout the officer rows use,
        // ignoring param and index.
        patrolBuilder.addLayout(R.layout.pat_box_item, policeLayout, new ViewListBuilder.ItemBinder<PatrolBoxInfo>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bind(final PatrolBoxInfo param, int index, View itemView) {
                TextView unitView = itemView.findViewById(R.id.Uint_TextView);
                TextView nameView = itemView.findViewById(R.id.Name_TextView);
                TextView timeView = itemView.findViewById(R.id.Time_TextView);
                unitView.setText("單位");
                nameView.setText("姓名");
                timeView.setText("時間");
            }
        });

        patrolBuilder.addItems(patrolList, -1.0F,
                new ViewListBuilder.ItemBinder<PatrolBoxInfo>() {

                    // Gives every data cell black text on the same fixed background color, which
                    // the header row does not get.
                    private void styleCell(TextView view) {

                        view.setTextColor(Color.BLACK);
                        view.setBackgroundColor(Color.parseColor("#9FA8DA"));
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bind(final PatrolBoxInfo param, int index, final View itemView) {

                        TextView unitView = itemView.findViewById(R.id.Uint_TextView);
                        TextView nameView = itemView.findViewById(R.id.Name_TextView);
                        TextView timeView = itemView.findViewById(R.id.Time_TextView);
                        styleCell(unitView);
                        styleCell(nameView);
                        styleCell(timeView);
                        // Only time and name are set to 12 sp; unit keeps the size from the
                        // layout.
                        timeView.setTextSize(12);
                        nameView.setTextSize(12);
                        unitView.setText(param.unit);
                        nameView.setText(param.name);
                        timeView.setText(param.time);



                    }
                });
    }
}
