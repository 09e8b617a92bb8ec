/*
 * Scans a patrol box QR code with the camera and turns its text into a PatrolBoxInfo. initViews
 * creates the OverCaptureManager around the barcode view. startCamera runs when the fragment
 * resumes, and the capture manager is called again on pause and on view destruction. Each scan
 * goes through handleScanResult to parseScanResult, which either sends the box to the host with
 * signatureTarget or reports a format error and restarts the camera. The Replace button sends
 * replaceTarget so the host can switch to manual entry.
 */
package app.solnebex;

import android.content.Context;
import android.view.View;

import com.PoliceAPP.R;
import com.google.zxing.client.android.OverCaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import app.model.PatrolBoxInfo;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.patrolSign.WatchPage;
import gov.alvavo.police.feature.advance.renletro.RenleTroPage;

import app.help2.OnRowSelectListener;
import app.debug.DebugLog;
import app.api.model.DataMap2;
import scan.ScanResult;


public class RenleTroScannerFragment extends BaseFragment<WatchPage> {
    private OnRowSelectListener navigator;

    OverCaptureManager captureManager;
    CompoundBarcodeView barcodeView;
    private boolean captureStarted = false;

    /**
     * Needs at least six comma-separated parts, and any parts after the sixth are ignored.
     * "U,L,R,B,N,A" fills unitCode U, roadLineNo L, route R, boxNo B, boxName N and boxAddress A.
     * String.split drops trailing empty strings, so "U,L,R,B,N," yields five parts and takes the
     * error branch.
     */
    private void parseScanResult(String code) {
        String[] parts = code.split(",");
        if (parts.length < 6) {
            getAppPage().showToast(R.string.format_error);
            startCamera();
        } else {
            PatrolBoxInfo info = new PatrolBoxInfo();
            int index = 0;
            info.unitCode = parts[index++];
            info.roadLineNo = parts[index++];
            info.route = parts[index++];
            info.boxNo = parts[index++];
            info.boxName = parts[index++];
            info.boxAddress = parts[index++];
            navigateToBox(WatchPage.signatureTarget, info);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (OnRowSelectListener) context;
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
        // captureManager is null until initViews runs, so the camera is only started once the
        // views exist.
        if (captureManager != null) {
            startCamera();
        }
    }

    @Override
    protected void initViews() {
        barcodeView = (CompoundBarcodeView) findViewInRoot(R.id.Scanner_CompoundBarcodeView);
        captureManager = new OverCaptureManager(getActivity(), barcodeView);
        findViewInRoot(R.id.Replace_Button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigateTo(WatchPage.replaceTarget);
            }

        });
        findViewInRoot(R.id.Light_Button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // restartScanner runs startCamera before the capture manager's w call.
                restartScanner(RenleTroScannerFragment.this);
                captureManager.w();
            }

        });
        getAppPage().setMoreButton(0, null);
    }

    /**
     * Any exception while starting is logged under the "QRCodeScanner" tag and swallowed, so the
     * screen stays open without a working scan. The result listener is registered through u only
     * while the manager's field o is null.
     */
    private void startCamera() {
        try {
            captureManager.o();
            captureManager.f();
            if (captureManager.o == null) {
                captureManager.u(new OverCaptureManager.BarcodeListener() {

                    @Override
                    public void a(ScanResult rawCode) {
                        String code = rawCode.getText();
                        handleScanResult(RenleTroScannerFragment.this, code);
                    }

                });
            }
        } catch (Exception ex) {
            DebugLog.logInfoTagged("QRCodeScanner", "CaptureInit()\n" + ex.toString());
        }
    }

    /**
     * Static forwarders that let the anonymous listeners call the private methods with an explicit
     * fragment.
     */
    static void handleScanResult(RenleTroScannerFragment fragment, String code) {
        fragment.parseScanResult(code);
    }

    static void restartScanner(RenleTroScannerFragment fragment) {
        fragment.startCamera();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_scanner;
    }

    public void navigateTo(String target) {
        DataMap2 rowData = DataMap2.create();
        rowData.put("page_title", target);
        if (this.navigator != null) {
            this.navigator.onRowSelected(rowData);
        }
    }

    /**
     * Same as navigateTo, but it also sends the scanned box under RenleTroPage.policesKey.
     */
    public void navigateToBox(String target, PatrolBoxInfo box) {
        DataMap2 rowData = DataMap2.create();
        rowData.put("page_title", target);
        rowData.put(RenleTroPage.policesKey, box);
        if (this.navigator != null) {
            this.navigator.onRowSelected(rowData);
        }
    }
}
