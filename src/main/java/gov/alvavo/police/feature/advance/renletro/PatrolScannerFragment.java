/*
 * Scanner screen for patrol boxes. startScanning runs on resume and after a failed or abandoned
 * report, and the scanned text goes to reportBox. reportBox needs a GPS fix from the host
 * RenleTroPage and sends the code with its coordinates. A single box in the reply is dispatched at
 * once, while a list of options is shown in a popup under the scanner and the chosen entry is
 * dispatched. dispatchBox picks the detail or photo page from the digits in the box number and
 * hands the box to the host's onRowSelected.
 */
package gov.alvavo.police.feature.advance.renletro;

import android.content.Context;
import android.location.Location;
import android.view.View;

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

public class PatrolScannerFragment extends BaseFragment<RenleTroPage> {

    private boolean captureStarted = false;
    private OnRowSelectListener selectListener;

    CompoundBarcodeView barcodeView;
    OverCaptureManager captureManager;

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_scanner;
    }

    @Override
    protected void initViews() {
        // initializing
        barcodeView = (CompoundBarcodeView) findViewInRoot(R.id.Scanner_CompoundBarcodeView);
        // The lifecycle methods below skip the manager while this field is still null.
        captureManager = new OverCaptureManager(getActivity(), barcodeView);

        findViewInRoot(R.id.Replace_Button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View note) {
                navigateTo(RenleTroPage.replaceTarget);
            }
        });

        findViewInRoot(R.id.Light_Button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View note) {
                startScanning();
                captureManager.w();
            }
        });

        // setLocationCallback keeps only the most recent non-null callback, so onResume installs
        // this one again.
        getAppPage().setLocationCallback(new RenleTroPage.LocationCallback2() {
            @Override
            public void onLocation(Location currLocation) {
                getAppPage().showToastMessage("重新讀取GPS...");
            }
        });
    }

    private void dispatchBox(PatrolBoxInfo box) {
        DataMap2 fields = DataMap2.create();
        // Example: number "B-101" gives 101, which is above 100, so the photo page
        // (signatureReTarget) is chosen. "7" gives 7 and "ABC" gives -1, and both lead to the
        // detail page (signatureTarget).
        int num = parseDigits(box.number);
        if(num > 100) {
            fields.put("page_title", RenleTroPage.signatureReTarget);
        }
        else {
            fields.put("page_title", RenleTroPage.signatureTarget);
        }
        // The box object itself travels in the map under policesKey for the next fragment to read.
        fields.put(RenleTroPage.policesKey, box);
        if (selectListener != null) {
            selectListener.onRowSelected(fields);
        }
    }

    private void reportBox(String content) {
        // lastLocation is filled by the host's GPS callback. With no fix yet, the scan is dropped
        // with a toast and scanning is not restarted here.
        if (getAppPage().lastLocation == null) {
            getAppPage().showToastMessage("請確認GPS是否正常運作");
            return;
        }

        new PatrolReportTask(getContext())
                .setCallback(new UploadResultListener() {

                    @Override
                    public void onFailure(final String message, JSONObject obj) {
                        runIfVisible(new Runnable() {

                            @Override
                            public void run() {
                                getAppPage().showToastMessage(message);
                                startScanning();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String unused, JSONObject obj) {
                        final PatrolBoxInfo info = new PatrolBoxInfo().parse(obj);
                        // A null options list means the reply names one box. Otherwise the reply
                        // is a list to choose from, and info itself is never dispatched.
                        if (info.options == null) {
                            dispatchBox(info);
                            return;
                        }

                        final PopupHelper popup = new PopupHelper(barcodeView); //在框框下面做dropdownlist
                        final List<PatrolBoxInfo> boxes = info.options;
                        String[] texts = new String[boxes.size()];
                        for (int i = 0; i < boxes.size(); ++i) {
                            PatrolBoxInfo each = boxes.get(i);
                            // Each row is the title, a line break, then the subtitle and note
                            // separated by spaces. A row's index matches its index in boxes, which
                            // the listener uses to dispatch.
                            texts[i] = each.title + "\n" + each.subtitle + "      " + each.note;
                        }

                        popup.setItems(texts, new PopupHelper.PopupActionListener() { // 創建dropdownlist
                            @Override
                            public void onSelectItem(int index) {
                                dispatchBox(boxes.get(index));
                            }

                            // A long press dispatches exactly as a tap does.
                            @Override
                            public void onLongPressItem(int index) {
                                dispatchBox(boxes.get(index));
                            }

                            // Touching outside the popup resumes scanning so another code can be
                            // read.
                            @Override
                            public void onOutsideTouch() {
                                startScanning();
                            }
                        }
                        );

                        runIfVisible(new Runnable() {
                            @Override
                            public void run () {
                                popup.showAtPosition(5);
                            }
                        });

                    }

                    @Override
                    public void onNoNetwork() {
                        // With no network, scanning restarts silently; onFailure restarts it too
                        // but also shows the message.
                        startScanning();
                    }
                })
                .report(content,
                        getAppPage().lastLocation.getLatitude(),getAppPage().lastLocation.getLongitude(), "",1);
    }


    private void startScanning() {
        try {
            captureManager.o();
            captureManager.f();
            // The listener is attached only while the manager's o field is null. Once attached,
            // the text of each scan is passed to reportBox.
            if (captureManager.o == null) {
                captureManager.u(new OverCaptureManager.BarcodeListener() {
                    @Override
                    public void a(ScanResult result) {
                        reportBox(result.getText());
                    }
                });
            }
        } catch (Exception e) {
            DebugLog.logInfoTagged("QRCodeScanner", "CaptureInit()\n" + e.toString());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement OnRowSelectListener.
        selectListener = (OnRowSelectListener) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (captureManager != null) {
            captureManager.l();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (captureManager != null) {
            captureManager.m();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (captureManager != null) {
            // Scanning restarts on every resume, including after the pause handled in onPause.
            startScanning();
        }
        getAppPage().setLocationCallback(new RenleTroPage.LocationCallback2() {
            @Override
            public void onLocation(Location currLocation) {
                getAppPage().showToastMessage("重新讀取GPS...");
            }
        });
    }

    /**
     * The Replace button uses this; with replaceTarget, RenleTroPage shows RenleTroFragment.
     */
    public void navigateTo(String title) {
        DataMap2 fields = DataMap2.create();
        fields.put("page_title", title);
        if (selectListener != null) {
            selectListener.onRowSelected(fields);
        }
    }

    /**
     * Keeps only the digits and reads them as one number. For example, "A12-3" splits into "",
     * "12" and "3", which gives 123. Null gives 0. Text with no digits leaves an empty string, and
     * a number past the int range fails to parse; both give -1 through the catch.
     */
    public int parseDigits(String s) {
        try {
            if (s == null) {
                return 0;
            }
            StringBuffer sb = new StringBuffer();
            String[] sd = s.split("[^\\d]");
            if (sd == null) {
                return 0;
            }
            for (int i = 0; i < sd.length; ++i) {
                sb.append(sd[i]);
            }
            return Integer.parseInt(sb.toString());
        } catch (Exception e) {
        }
        return -1;
    }

}
