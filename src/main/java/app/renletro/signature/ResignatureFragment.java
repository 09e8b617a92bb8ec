/*
 * Shows one patrol box's details and lets the officer take a photo and upload it as a
 * re-signature. The box comes in through the fragment arguments set by newInstance and is redrawn
 * on every onResume. The camera helper captures the photo, onActivityResult copies the result into
 * photoFile, and the Enter button uploads that file. On a server result, the parsed police list,
 * route and box number go to the hosting activity through OnRowSelectListener.
 */
package app.renletro.signature;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.FileSubmitTask;
import app.api.ResultCallback2;
import app.api.model.DataMap2;
import app.api.util.ErrorLogger;
import app.help2.OnRowSelectListener;
import app.media2.DialogHelper;
import app.media2.IntentFactory;

import com.PoliceAPP.R;

import app.model.PatrolBoxInfo;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.renletroSupervise.RenleTroSupervisePage;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class ResignatureFragment extends BaseFragment<RenleTroSupervisePage> {
    TextView nameTextView, unitTextView, addressTextView, latTextView, lngTextView, distanceTextView;
    ImageView addImageView,photoView;
    IntentFactory camera;
    File photoFile;

    private OnRowSelectListener host;

    /**
     * Every result, whatever its request code, goes to the camera helper first. Its bitmap and
     * photoFile are read only after it has handled the result, and photoFile is what a later Enter
     * click uploads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        camera.onActivityResult(getAppPage(),requestCode,resultCode,data);
        photoView.setImageBitmap(camera.bitmap);
        photoFile = camera.photoFile;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement OnRowSelectListener, or this cast throws
        // ClassCastException when the fragment attaches.
        host = (OnRowSelectListener) context;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Without arguments, as when newInstance got a null map, nothing is shown and the Enter
        // button gets no listener.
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
        addImageView = (ImageView) findViewInRoot(R.id.AddImage_ImageView);
        photoView = (ImageView) findViewInRoot(R.id.Image_ImageView);
        camera = new IntentFactory();
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // reset clears the previous capture before a new one starts with request code
                    // 2. If launching fails, the error is logged and an alert is shown instead of
                    // the exception escaping the click.
                    camera.reset();
                    camera.takePhotoFromFragment(ResignatureFragment.this,"Boxcamera.png",2);
                } catch (Exception ex){
                    ErrorLogger.log(ex);
                    getAppPage().showAlert("請重新開啟手機");
                    return;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_supervise_sgnature_re;
    }
    private void showInfo(final PatrolBoxInfo info){
        if(info == null) return;

        nameTextView.setText(info.name);
        unitTextView.setText(info.unit);
        addressTextView.setText(info.address);
        latTextView.setText(info.lat);
        lngTextView.setText(info.lng);

        getAppPage().clearActionButton();
        distanceTextView.setText(info.distance);
        // The listener reads the photoFile field when clicked, not when bound, so a photo taken
        // after showInfo ran is still the one uploaded.
        findViewInRoot(R.id.Enter_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadPhoto(view,info,photoFile);
            }
        });
    }
    public static ResignatureFragment newInstance(DataMap2 dataMap2){
        ResignatureFragment fragment = new ResignatureFragment();
        // A null map yields a fragment without arguments.
        if(dataMap2 != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(RenleTroSupervisePage.policesKey, (PatrolBoxInfo) dataMap2.get(RenleTroSupervisePage.policesKey));
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    private void uploadPhoto(final View view, final PatrolBoxInfo info, final File file){
        // A missing or zero-length file stops here with a toast, so no request is sent and the
        // button stays enabled.
        if(file == null  || file.length() < 1){
            runIfVisible(new Runnable() {
                @Override
                public void run() {
                    getAppPage().showToastMessage("請拍照");
                }
            });
            return;
        }
        // The button stays disabled until onResult or onError re-enables it, which blocks a second
        // upload while one is in flight.
        view.setEnabled(false);
        final ProgressDialog progress = new DialogHelper(getContext()).showLoading("上傳資料中...");
        new FileSubmitTask(getContext()).setListener(new ResultCallback2<String>() {
            @Override
            public void onSuccess(String s, JSONObject jsonObject) {

            }

            @Override
            public void onResult(String result) {
                // Only the dialog and button reset are wrapped in runIfVisible; the success data
                // is built and handed to the host even when the fragment is no longer visible.
                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        view.setEnabled(true);
                    }
                });
                DataMap2 dataMap2 = DataMap2.create();
                dataMap2.put("page_title",RenleTroSupervisePage.successKey);
                Bundle bundle = new Bundle();
                bundle.putString("Route",info.route);
                bundle.putString("Boxno",info.boxNo);
                // The raw result string is parsed into the police list for the success page, sent
                // alongside the route and box number of the uploaded box.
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
                        progress.dismiss();
                        view.setEnabled(true);
                        getAppPage().showToastMessage(message);
                    }
                });

            }
        }).upload(info.id,file);
    }
}
