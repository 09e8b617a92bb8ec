/*
 * Shows one patrol box's details from the arguments, lets the user take a photo, and uploads that
 * photo for the box when Enter is tapped. initViews connects the camera tap to IntentFactory,
 * onActivityResult copies the helper's bitmap and file into the view and photoFile, and
 * uploadPhoto sends photoFile with a FileSubmitTask while a loading dialog shows. A result string
 * is parsed into an officer list and passed, with route and box number, to the host as the next
 * page's parameters.
 */
package app.ui.renletro;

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
import app.model.PatrolBoxInfo;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.renletro.RenleTroPage;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;

public class RenleTroPhotoFragment extends BaseFragment<RenleTroPage> {

    public static RenleTroPhotoFragment newInstance(DataMap2 bundle) {

        RenleTroPhotoFragment fragment = new RenleTroPhotoFragment();


        // A null map leaves the fragment without arguments, so onResume shows nothing and Enter
        // gets no listener.
        if (bundle != null) {

            Bundle args = new Bundle();
            args.putSerializable(

                    RenleTroPage.policesKey, (PatrolBoxInfo)bundle.get(RenleTroPage.policesKey)
            );

            fragment.setArguments(args);
        }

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

    ImageView addImageView;

    ImageView imageView;

    IntentFactory photoHelper;

    /**
     * Set from the helper on each activity result; null before the first one.
     */
    File photoFile;

    private void showDetail(final PatrolBoxInfo info1) {
        // Missing box data leaves the views as they are and sets no Enter listener.
        if(info1 ==null){
            return;
        }
        nameView.setText(info1.name);
        unitView.setText(info1.unit);
        routeView.setText(info1.route);
        boxNoView.setText(info1.boxNo);
        addressView.setText(info1.address);
        latView.setText(info1.lat);
        lngView.setText(info1.lng);
        getAppPage().onDetailShown();
        distanceView.setText(info1.distance);
        findViewInRoot(R.id.Enter_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // photoFile is read when the button is tapped, not when the listener is set, so a
                // photo taken after showDetail still gets uploaded.
                RenleTroPhotoFragment.this.uploadPhoto(v, info1,photoFile);
            }
        });
    }

    private void uploadPhoto(final View button, final PatrolBoxInfo info, final File file) {

        // A missing or empty file only shows a toast; the button stays enabled and nothing is
        // sent.
        if (file == null || file.length() < 1) {

            runIfVisible(new Runnable() {
                @Override
                public void run() {
                    getAppPage().showToastMessage("請拍照");
                }
            });

            return;
        }

        // Both the disabled button and the loading dialog are undone in onError and in onResult,
        // each through runIfVisible.
        button.setEnabled(false);
        DialogHelper dlgHelper = new DialogHelper(getContext());
        final ProgressDialog progressDialog = dlgHelper.showLoading("上傳資料中...");


        FileSubmitTask fileTask = new FileSubmitTask(getContext());

        fileTask.setListener(new ResultCallback2<String>() {

            @Override
            public void onError(String text, Exception e) {

                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        button.setEnabled(true);
                        getAppPage().showToastMessage(text);
                    }
                });

            }

            @Override
            public void onSuccess(String data, JSONObject json)
            {

            }

            @Override
            public void onResult(final String result) {

                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        button.setEnabled(true);
                    }
                });

                // The navigation below runs outside runIfVisible, whenever a host is attached.
                DataMap2 targetPageParam = DataMap2.create();

                targetPageParam.put("page_title", RenleTroPage.successTarget);

                Bundle bundle = new Bundle();

                bundle.putString("Route", info.route);
                bundle.putString("Boxno", info.boxNo);
                // The keys must match what RenleTroSuccessFragment reads.
                bundle.putSerializable("PoliceList", (Serializable) new PatrolBoxInfo().parseList(result));

                targetPageParam.put(RenleTroPage.policeBundleKey, bundle);

                if (host != null) {


                    host.onRowSelected(targetPageParam);
                }

            }


        });

        // Sends the box id with the checked photo file; the outcome arrives through the listener
        // above.
        fileTask.upload(info.id,file);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is handed to the helper first; the image view and photoFile are then
        // refreshed from its bitmap and photoFile fields.
        photoHelper.onActivityResult(getAppPage(), requestCode, resultCode, data);

        imageView.setImageBitmap(photoHelper.bitmap);

        photoFile = photoHelper.photoFile;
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

        // showDetail runs on every resume, including after returning from the camera, and sets the
        // Enter listener again each time.
        if(getArguments() != null) {

            showDetail(

                    (PatrolBoxInfo) getArguments().getSerializable(RenleTroPage.policesKey)
            );
        }
    }

    @Override
    protected void initViews() {
        nameView = (TextView)findViewInRoot(R.id.Name_TextView);
        unitView = (TextView)findViewInRoot(R.id.Uint_TextView);
        routeView = (TextView)findViewInRoot(R.id.Route_TextView);
        boxNoView = (TextView)findViewInRoot(R.id.BoxNo_TextView);
        addressView = (TextView)findViewInRoot(R.id.Address_TextView);
        latView = (TextView)findViewInRoot(R.id.Lat_TextView);
        lngView = (TextView)findViewInRoot(R.id.Lng_TextView);
        distanceView = (TextView)findViewInRoot(R.id.Distance_TextView);
        addImageView = (ImageView)findViewInRoot(R.id.AddImage_ImageView);
        imageView = (ImageView)findViewInRoot(R.id.Image_ImageView);

        // One helper per view setup; its bitmap and photoFile fields carry the capture result back
        // to onActivityResult.
        photoHelper = new IntentFactory();

        addImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Clears any previous capture before starting a new one, with file name
                    // Boxcamera.png and request code 2.
                    photoHelper.reset();
                    photoHelper.takePhotoFromFragment(RenleTroPhotoFragment.this, "Boxcamera.png", 2);
                }
                catch (Exception e)
                {
                    // Any failure to start the camera is logged and turned into an alert instead
                    // of propagating out of the click handler.
                    ErrorLogger.log(e);
                    getAppPage().showAlert("請重新開啟手機");
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_sgnature_re;
    }

}
