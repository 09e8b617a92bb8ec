/*
 * Shows one patrol box's details and submits a signature for it with no attached file. The box
 * arrives through the fragment arguments and is redrawn on each onResume. The Enter button calls
 * uploadSignature, which submits the box id through FileSubmitTask. On a result it passes the
 * route, box number and parsed police list to the hosting activity via OnRowSelectListener. The
 * flow matches the photo variant but has no camera and no progress dialog.
 */
package app.renletro.signature;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.api.FileSubmitTask;
import app.api.ResultCallback2;
import app.api.model.DataMap2;
import app.help2.OnRowSelectListener;

import com.PoliceAPP.R;

import app.model.PatrolBoxInfo;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.renletroSupervise.RenleTroSupervisePage;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class SignatureFragment extends BaseFragment<RenleTroSupervisePage> {
    TextView nameTextView, unitTextView, addressTextView, latTextView, lngTextView, distanceTextView;

    private OnRowSelectListener host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement OnRowSelectListener; otherwise the cast throws
        // ClassCastException.
        host = (OnRowSelectListener) context;
    }
    @Override
    public void onResume() {
        super.onResume();
        if(getArguments() != null){
            showInfo((PatrolBoxInfo) getArguments().getSerializable(RenleTroSupervisePage.policesKey));
        }
    }
    @Override
    protected void initViews() {
        nameTextView = (TextView) findViewInRoot(R.id.Name_TextView);
        unitTextView = (TextView) findViewInRoot(R.id.Uint_TextView);
        addressTextView = (TextView) findViewInRoot(R.id.Address_TextView);
        latTextView = (TextView) findViewInRoot(R.id.Lat_TextView);
        lngTextView = (TextView) findViewInRoot(R.id.Lng_TextView);
        distanceTextView = (TextView) findViewInRoot(R.id.Distance_TextView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_supervise_sgnature;
    }
    private void showInfo(final  PatrolBoxInfo info){
        // info is dereferenced without a null check, so the arguments must hold a PatrolBoxInfo
        // under policesKey.
        nameTextView.setText(info.name);
        unitTextView.setText(info.unit);
        addressTextView.setText(info.address);
        latTextView.setText(info.lat);
        lngTextView.setText(info.lng);
        distanceTextView.setText(info.distance);
        getAppPage().clearActionButton();
        findViewInRoot(R.id.Enter_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file argument is always null here, so only info.id identifies what is
                // submitted.
                uploadSignature(view,info,null);
            }
        });
    }
    public static SignatureFragment newInstance(final DataMap2 dataMap2){
        SignatureFragment fragment = new SignatureFragment();
        Bundle bundle = new Bundle();
        // dataMap2 must not be null here, and every fragment built by this method gets arguments.
        bundle.putSerializable(RenleTroSupervisePage.policesKey,(PatrolBoxInfo) dataMap2.get(RenleTroSupervisePage.policesKey));
        fragment.setArguments(bundle);
        return fragment;
    }
    private void uploadSignature(final View view,final PatrolBoxInfo info,File file){
        // The button stays disabled until onResult or onError runs, so repeated taps cannot start
        // a second submission.
        view.setEnabled(false);
        new FileSubmitTask(getContext()).setListener(new ResultCallback2<String>() {
            @Override
            public void onSuccess(String s, JSONObject jsonObject) {

            }

            @Override
            public void onResult(String result) {
                // The button is re-enabled only while the fragment is visible, but the success map
                // goes to the host regardless.
                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                });
                // The map's page_title is the success key and its bundle carries Route, Boxno and
                // the police list parsed from the raw result.
                DataMap2 dataMap2 = DataMap2.create();
                dataMap2.put("page_title",RenleTroSupervisePage.successKey);
                Bundle bundle = new Bundle();
                bundle.putString("Route",info.route);
                bundle.putString("Boxno",info.boxNo);
                bundle.putSerializable("PoliceList",(Serializable)new PatrolBoxInfo().parsePoliceList(result));
                dataMap2.put(RenleTroSupervisePage.policeBundleKey,bundle);
                if (host != null)
                    host.onRowSelected(dataMap2);
            }

            @Override
            public void onError(final String message, Exception e) {
                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                        // The server message is shown as a toast after the button is re-enabled,
                        // so the user can try again.
                        getAppPage().showToastMessage(message);
                    }
                });

            }
        }).upload(info.id,file);
    }
}
