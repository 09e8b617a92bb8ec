package com.google.zxing.client.android;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import scan.ScanResult;

/**
 * The app's CaptureManager for scanners embedded in a page. The library's CaptureManager ends its
 * activity with the result; this one hands each decoded code to the BarcodeListener instead and
 * leaves the page open. The short member names are the ones the scanner fragments call.
 */
public class OverCaptureManager extends CaptureManager {

    /** The listener set by u(); null until then. */
    public BarcodeListener o;

    private final DecoratedBarcodeView barcodeView;
    private boolean torchOn = false;

    public OverCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.barcodeView = barcodeView;
    }

    /** Starts the camera (onResume). */
    public void o() {
        onResume();
    }

    /** Decodes one code; the library pauses the camera once it has one. */
    public void f() {
        decode();
    }

    /** Sets the listener that receives the decoded codes. */
    public void u(BarcodeListener listener) {
        o = listener;
    }

    /** Switches the torch on, or off again. */
    public void w() {
        torchOn = !torchOn;
        if (torchOn) {
            barcodeView.setTorchOn();
        } else {
            barcodeView.setTorchOff();
        }
    }

    /** Releases the scanner (onDestroy). */
    public void l() {
        onDestroy();
    }

    /** Stops the camera (onPause). */
    public void m() {
        onPause();
    }

    /**
     * Called by the library with each decoded code. The code goes to the listener, and the page
     * stays open: the activity is neither given a result nor finished.
     */
    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (o != null) {
            o.a(new ScanResult(rawResult));
        }
    }

    public interface BarcodeListener {
        /** Receives one decoded code. */
        void a(ScanResult result);
    }
}
