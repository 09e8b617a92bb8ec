/*
 * Hosts the supervise patrol flow: it opens on the scanner fragment and swaps fragments as rows
 * arrive in onRowSelected, routed by their page_title value against the static keys. While
 * resumed, it keeps lastLocation updated from the app's location updates, and the action button
 * passes that fix to whichever LocationListener2 was registered last. The success route starts
 * RenleTroSuperviseSuccessPage with the row's bundle and finishes this page.
 */
package gov.alvavo.police.feature.advance.renletroSupervise;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.location.GpsLocator;
import app.renletro.signature.ResignatureFragment;
import app.renletro.signature.SignatureFragment;

import gov.alvavo.police.feature.shared.SharedPage;

public class RenleTroSupervisePage extends SharedPage {

    public interface LocationListener2 {
        public void onLocationReceived(Location location);
    }

    /**
     * Route keys and row field names shared with SuperviseScannerFragment, which builds rows using
     * them, so the strings must match on both sides.
     */
    public static String
            scannerPageKey = "QRCodeScanner",
            signaturePageKey = "Sgnature",
            signatureReviewPageKey = "SgnatureRE",
            policesKey ="Polices",
            policeBundleKey = "PoliceBundle",
            successKey="Success";

    LocationListener2 locationListener;
    /**
     * Most recent fix, null until the first location update after onResume; the scanner fragment
     * reads it before making a request.
     */
    Location lastLocation;

    @Override
    protected Fragment createFragment() {
        setTitle(R.string.patrol_supervise);
        setLocationListener(null);
        return new SuperviseScannerFragment();
    }

   public void clearActionButton() {
        setMoreButton(0, null);
    }

    /**
     * A null listener keeps the one stored before and only installs the button; a non-null one
     * replaces it. Either way, the button reports lastLocation, which may still be null.
     */
    public void setLocationListener(LocationListener2 listener) {
        if( listener == null ) {
            setMoreButton(R.drawable.btn0000015, new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    locationListener.onLocationReceived(lastLocation);
                }
            });
        } else {
            locationListener = listener;
            setMoreButton(R.drawable.btn0000015, new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    locationListener.onLocationReceived(lastLocation);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getApp().stopLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates run only between onResume and onPause, so lastLocation keeps the last fix from
        // before a pause.
        getApp().startLocationUpdates(this, new GpsLocator.LocationCallback2(){
            @Override
            public void onLocation(Location location) {
                lastLocation = location;
            }
        });
    }

    @Override
    public void onRowSelected(DataMap2 row) {
        String destination = row.getStringOrNull("page_title");

        if( scannerPageKey.equals(destination) ) {
            showFragment(new SuperviseScannerFragment());

        } else if( signaturePageKey.equals(destination) ) {
            showFragment(SignatureFragment.newInstance(row));

        } else if( signatureReviewPageKey.equals(destination) ) {
            showFragment(ResignatureFragment.newInstance(row));

        } else if( successKey.equals(destination) ) {
            Intent intent = new Intent(getBaseContext(), RenleTroSuperviseSuccessPage.class);
            // The row must carry a Bundle under policeBundleKey; its extras are copied into the
            // intent. Destinations that match no key are ignored.
            Bundle bundle = (Bundle) row.get(policeBundleKey);
            intent.putExtras(bundle);
            startActivity(intent);
            this.finish();
        }
    }


}
