package utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location-provider check used by the pages on return from the location settings screen.
 */
public final class GpsUtils {
    private GpsUtils() {}

    /** True when GPS or the network provider is on. */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return false;
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
