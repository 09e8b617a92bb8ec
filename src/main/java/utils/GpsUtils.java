package utils;

import android.content.Context;
import android.location.LocationManager;

import app.location.GpsLocator;

/**
 * Location-provider check used by the pages on return from the location settings screen.
 */
public final class GpsUtils {
    private GpsUtils() {}

    /** True when GPS or the network provider is on (GpsLocator's check). */
    public static boolean isGpsEnabled(Context context) {
        return GpsLocator.getInstance().isAnyProviderEnabled(
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }
}
