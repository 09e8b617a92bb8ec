/*
 * Shows one patrol box's details, taken from the fragment arguments, and when Enter is tapped
 * submits a FileSubmitTask for that box with no file. onAttach keeps the host activity, initViews
 * finds the text views, and onResume fills them. A result string is parsed into an officer list
 * and handed, with route and box number, to the host as the next page's parameters.
 */
package app.ui.renletro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.api.FileSubmitTask;
import app.api.ResultCallback2;
import app.api.model.DataMap2;
import app.help2.OnRowSelectListener;
import app.model.PatrolBoxInfo;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.renletro.RenleTroPage;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class RenleTroDetailFragment extends BaseFragment<RenleTroPage> {

    /**
     * The map must hold a PatrolBoxInfo under policesKey; any other type there makes the cast
     * throw, and a missing entry stores null.
     */
    public static RenleTroDetailFragment newInstance(DataMap2 param) {

        RenleTroDetailFragment fragment = new RenleTroDetailFragment();

        Bundle bundle = new Bundle();

        bundle.putSerializable(

                RenleTroPage.policesKey, (PatrolBoxInfo) param.get(RenleTroPage.policesKey)
        );

        fragment.setArguments(bundle);
        return fragment;
    }

    private OnRowSelectListener host;

    TextView nameView;

    TextView unitView;

    TextView routeView;

    TextView boxNoView;

    TextView addressView;

    TextView latView;

    TextView lngView;

    TextView distanceView;

    /**
     * Runs on every onResume, so the Enter listener is set again each time, replacing the previous
     * one.
     */
    private void showDetail(final PatrolBoxInfo info1) {

        nameView.setText(info1.name);
        unitView.setText(info1.unit);
        routeView.setText(info1.route);
        boxNoView.setText(info1.boxNo);
        addressView.setText(info1.address);
        latView.setText(info1.lat);
        lngView.setText(info1.lng);
        distanceView.setText(info1.distance);
        getAppPage().onDetailShown();

        findViewInRoot(R.id.Enter_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info1 is captured when showDetail runs, so a tap submits the box shown at that
                // time.
                RenleTroDetailFragment.this.submitSignature (v, info1,null);
            }


        });
    }

    private void submitSignature(final View button , final PatrolBoxInfo info , final File file) {


        // Stays disabled until onError or onResult re-enables it, so repeated taps cannot start a
        // second upload.
        button.setEnabled(false);

        FileSubmitTask fileTask = new FileSubmitTask(getContext());

        fileTask.setListener(new ResultCallback2<String>() {

            @Override
            public void onError(String text, Exception e) {
                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        button.setEnabled(true);
                        getAppPage().showToastMessage(text);
                    }
                });

            }

            // Left empty; only onResult and onError act on the upload outcome.
            @Override
            public void onSuccess(String data, JSONObject json) {

            }

            @Override
            public void onResult(final String result) {
                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        button.setEnabled(true);
                    }
                });

                // The navigation below is not wrapped in runIfVisible, so it happens whenever a
                // host is attached.
                DataMap2 targetPageParam = DataMap2.create();

                targetPageParam.put("page_title", RenleTroPage.successTarget);

                Bundle bundle = new Bundle();

                bundle.putString("Route", info.route);
                bundle.putString("Boxno", info.boxNo);
                // The keys "Route", "Boxno" and "PoliceList" must match what
                // RenleTroSuccessFragment reads, and the parsed result becomes its officer list.
                bundle.putSerializable("PoliceList", (Serializable) new PatrolBoxInfo().parseList(result));

                targetPageParam.put(RenleTroPage.policeBundleKey, bundle);

                if (host != null) {


                    host.onRowSelected(targetPageParam);
                }

            }

        });

        // Passes the box id and a null file; the callbacks above report the outcome.
        fileTask.upload(info.id,file);

    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The hosting context must implement OnRowSelectListener, or this cast throws
        // ClassCastException.
        host = (OnRowSelectListener) context;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Without arguments nothing is shown and the Enter button gets no listener.
        if(getArguments() != null) {

            showDetail(

                    (PatrolBoxInfo) getArguments().getSerializable(RenleTroPage.policesKey)
            );
        }
    }

    @Override
    protected void initViews() {
        // These lookups must run before onResume calls showDetail, which writes to every field set
        // here.
        nameView = (TextView)findViewInRoot(R.id.Name_TextView);
        unitView = (TextView)findViewInRoot(R.id.Uint_TextView);
        routeView = (TextView)findViewInRoot(R.id.Route_TextView);
        boxNoView = (TextView)findViewInRoot(R.id.BoxNo_TextView);
        addressView = (TextView)findViewInRoot(R.id.Address_TextView);
        latView = (TextView)findViewInRoot(R.id.Lat_TextView);
        lngView = (TextView)findViewInRoot(R.id.Lng_TextView);
        distanceView = (TextView)findViewInRoot(R.id.Distance_TextView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_sgnature;
    }

}
