/*
 * Activity hosting the patrol flow, starting on the scanner fragment. While resumed it keeps
 * lastLocation updated from the app's locator, stops locating on pause, and fragments read
 * lastLocation directly. Its more button passes the current location to whichever
 * LocationCallback2 was installed last. onRowSelected switches fragments or, on success, moves to
 * BoxSuccessPage.
 */
package gov.alvavo.police.feature.advance.renletro;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.location.GpsLocator;
import app.ui.renletro.RenleTroDetailFragment;
import app.ui.renletro.RenleTroPhotoFragment;

import gov.alvavo.police.feature.shared.SharedPage;

public class RenleTroPage extends SharedPage {

    public static String scannerTarget = "QRCodeScanner";
    public static String replaceTarget = "Replace";
    public static String signatureTarget = "Sgnature";
    /**
     * PatrolScannerFragment chooses this for box numbers whose digits exceed 100. It routes to the
     * photo fragment instead of the detail fragment.
     */
    public static String signatureReTarget = "SgnatureRE";
    public static String policesKey = "Polices";
    public static String policeBundleKey = "PoliceBundle";
    public static String successTarget = "Success";

    /**
     * Null until the first location arrives after onResume; reportBox refuses to send while it is
     * null.
     */
    Location lastLocation;
    LocationCallback2 callback;

    public interface LocationCallback2 {
        /**
         * Implementers may override either method. By default onLocation forwards to
         * onLocationReceived, which does nothing.
         */
        default void onLocation(Location location) { onLocationReceived(location); }
        default void onLocationReceived(Location location) {}
    }

    @Override
    protected Fragment createFragment() {

        setTitle(R.string.patrol);
        setLocationCallback(null);
        return new PatrolScannerFragment();
    }

    public void onDetailShown() {
        setMoreButton(0, null);
    }

    public void setLocationCallback(LocationCallback2 callbackId) {
        // A null argument keeps any earlier callback and only reinstalls the button. Both branches
        // read callback when the button is clicked, not when it is installed.
        if(callbackId == null) {
            setMoreButton(R.drawable.btn0000015, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onLocation(lastLocation);
                }
            });

        }
        else {
            callback = callbackId;
            setMoreButton(R.drawable.btn0000015, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onLocation(lastLocation);
                }
            });

        }
    }
    public void setLocationListener(LocationCallback2 callbackId) {
        setLocationCallback(callbackId);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Locating runs only between onResume and onPause, so lastLocation keeps its last value
        // while the activity is paused.
        getApp().stopLocating();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getApp().requestLocation(this,
                new GpsLocator.LocationCallback2() {
                    @Override
                    public void onLocation(Location location) {
                        lastLocation = location;
                    }
                });
    }

    @Override
    public void onRowSelected(DataMap2 fields) {
        String title = fields.getStringOrNull("page_title");
        if (scannerTarget.equals(title)) {
            showFragment(new PatrolScannerFragment());

        } else if (replaceTarget.equals(title)) {
            showFragment(new RenleTroFragment());

        } else if (signatureTarget.equals(title)) {
            showFragment(RenleTroDetailFragment.newInstance(fields));
        } else if (signatureReTarget.equals(title)) {
            showFragment(RenleTroPhotoFragment.newInstance(fields));

        } else if (successTarget.equals(title)) {
            Intent intent = new Intent(getBaseContext(), BoxSuccessPage.class);
            // The map must hold a Bundle under policeBundleKey, since the cast fails with
            // ClassCastException for any other type. This activity finishes after starting
            // BoxSuccessPage.
            intent.putExtras((Bundle) fields.get(policeBundleKey));
            startActivity(intent);
            finish();

        }
    }
}
