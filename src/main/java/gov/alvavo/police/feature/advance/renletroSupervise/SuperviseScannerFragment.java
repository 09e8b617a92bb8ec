/*
 * Scans QR codes with the camera and looks each code up with PatrolReportTask at the page's last
 * location. The scan listener feeds lookUpPoliceByCode: a reply with no member list goes straight
 * to deliverPoliceInfo, a member list is shown in a popup first, and failures or dismissals resume
 * scanning. deliverPoliceInfo picks the signature or review route from the number inside levelCode
 * and hands the row to the host page. captureManager is made in initViews and driven by the
 * fragment's pause, resume and destroy callbacks.
 */
package gov.alvavo.police.feature.advance.renletroSupervise;

import android.content.Context;
import android.location.Location;

import com.PoliceAPP.R;
import com.google.zxing.client.android.OverCaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import app.api.PatrolReportTask;
import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.debug.DebugLog;
import app.help2.OnRowSelectListener;
import app.media2.PopupHelper;

import app.model.PatrolBoxInfo;

import gov.alvavo.police.component.BaseFragment;

import java.util.List;

import org.json.JSONObject;

import scan.ScanResult;

public class SuperviseScannerFragment extends BaseFragment<RenleTroSupervisePage> {
    private OnRowSelectListener pageCallback;
    CompoundBarcodeView barcodeView;
    OverCaptureManager captureManager;
    private boolean captureStarted = false;

    /**
     * Levels whose digits form a number above 100 go to the review route, and all others go to the
     * signature route. Example: levelCode "L150" gives 150, so review; a code with no digits gives
     * -1 and null gives 0, so both go to signature.
     */
    private void deliverPoliceInfo(PatrolBoxInfo police) {
        DataMap2 data = DataMap2.create();
            if (extractNumber(police.levelCode) > 100) {
                data.put("page_title", RenleTroSupervisePage.signatureReviewPageKey);
            } else {
                data.put("page_title", RenleTroSupervisePage.signaturePageKey);
            }
            data.put(RenleTroSupervisePage.policesKey, police);
        if (pageCallback != null) pageCallback.onRowSelected(data);
    }

    private void lookUpPoliceByCode(String code) {
        // Without a page fix only a toast is shown, since the request needs lastLocation's
        // coordinates.
        if(getAppPage().lastLocation == null) {
            getAppPage().showToastMessage ("請確認GPS是否正常運作");
            return;
        }
        new PatrolReportTask(getContext()).setCallback(new UploadResultListener() {
            @Override
            public void onFailure(final String message, JSONObject knock) {
                runIfVisible( new Runnable() {
                    @Override
                    public void run() {
                        getAppPage().showToastMessage(message );
                        startScanning();
                    }
                });
            }

            @Override
            public void onSuccess(String responseCode, JSONObject knock) {
                // A reply whose members list is null is treated as a single entry; otherwise the
                // officer must choose one of its members.
                final PatrolBoxInfo head = new PatrolBoxInfo().parse(knock);
                if( head.members == null ) {
                    deliverPoliceInfo(head);
                } else {
                    final PopupHelper popup = new PopupHelper(barcodeView);
                    String[] items = new String[head.members.size()];
                    for( int i = 0; i < head.members.size(); i++ ) {
                        PatrolBoxInfo police = head.members.get(i);
                        // Each label puts the title on one line and the subtitle and note on the
                        // next, built in members order so popup indexes match the list.
                        items[i] = police.title +"\n"
                                + police.subtitle+"      "
                                + police.note;
                    }

                    final List<PatrolBoxInfo> polices = head.members;
                    // Selecting and long-pressing both deliver the chosen member; touching outside
                    // resumes scanning instead.
                    popup.setItems(items, new PopupHelper.PopupActionListener() {
                        @Override
                        public void onSelectItem(int index) {
                            deliverPoliceInfo(polices.get(index));
                        }

                        @Override
                        public void onLongPressItem(int index) {
                            deliverPoliceInfo(polices.get(index));
                        }

                        @Override
                        public void onOutsideTouch() {
                            startScanning();
                        }
                    });

                    runIfVisible( new Runnable() {
                        @Override
                        public void run() {
                            popup.showAtPosition(5);
                        }
                    });
                }
            }

            @Override
            public void onNoNetwork() {
                startScanning();
            }
        }).report(code, getAppPage().lastLocation.getLatitude(),
                getAppPage().lastLocation.getLongitude(), "", 2);
    }

    /**
     * Calls o and f on the capture manager, then registers a listener through u only when its
     * field o is null; the listener forwards each scanned text to lookUpPoliceByCode. Any
     * exception is logged under the SuperviseQRCodeScanner tag rather than thrown.
     */
    private void startScanning() {
        try {
            captureManager.o();
            captureManager.f();
            if( captureManager.o == null ) {
                captureManager.u(
                        new OverCaptureManager.BarcodeListener(){
                            @Override
                            public void a(ScanResult result) {
                                lookUpPoliceByCode(result.getText());
                            }
                        });
            }
        } catch (Exception ex) {
            DebugLog.logInfoTagged("SuperviseQRCodeScanner",
                    "CaptureInit()" + "\n" + ex.toString());
        }
    }

    //取得整段字串中可以代表數字的部分
    public int extractNumber(String str) {
        // A null string counts as 0. Every digit run is joined, not just the first: "A-12b3"
        // splits into "", "12", "3" and yields 123.
        if(str == null)
            return 0;
        try {
            String[] strNumber = str.split("[^\\d]"); //以非數字字元做分割
            if(strNumber == null)
                return 0;
            StringBuffer number = new StringBuffer();
            for(int i=0;i<strNumber.length;i++){
                number = number.append(strNumber[i]); //將所有空字串去掉，並將數字部份取出
            }
            // A string with no digits leaves an empty buffer, and more digits than an int can hold
            // overflow; parseInt fails on both, and the catch returns -1.
            return Integer.parseInt(number.toString());
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pageCallback = (OnRowSelectListener) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
       // Capture is handed to l when the view is destroyed and to m on pause; both calls skip a
       // null manager.
       if (captureManager != null) {
           captureManager.l();
       }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (captureManager != null)
            captureManager.m();
    }
    @Override
    public void onResume() {
        super.onResume();
        // captureManager stays null until initViews runs, so scanning restarts only once the views
        // exist.
        if (captureManager != null)
            startScanning();
        //(GPS 資訊)
        getAppPage().setLocationListener(new RenleTroSupervisePage.LocationListener2() {
            @Override
            public void onLocationReceived(Location location) {
                getAppPage().showToastMessage("重新讀取GPS...");
            }
        });
    }

    @Override
    protected void initViews() {
        barcodeView = (CompoundBarcodeView) findViewInRoot(R.id.Scanner_CompoundBarcodeView);
        captureManager = new OverCaptureManager(getActivity(), barcodeView);

        //(GPS 資訊)
        getAppPage().setLocationListener(new RenleTroSupervisePage.LocationListener2() {
            @Override
            public void onLocationReceived(Location location) {
                getAppPage().showToastMessage( "重新讀取GPS...");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_supervise_scanner;
    }
}
