package location;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoder used as the fallback of the location label: resolves a fix into its full
 * address line (e.g. "110台灣台北市信義區...") on a worker thread and hands it back on the UI thread.
 */
public final class AddressResolver {
    public interface Callback<T> {
        void onSuccess(T result);
    }

    private final Activity activity;

    private AddressResolver(Activity activity) {
        this.activity = activity;
    }

    public static AddressResolver create(Activity activity) {
        return new AddressResolver(activity);
    }

    /** Calls back only when an address is found; failures are dropped. */
    public void resolve(Location location, Callback<String> callback) {
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(activity, Locale.TAIWAN)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty()) return;
                String line = addresses.get(0).getAddressLine(0);
                if (line == null) return;
                activity.runOnUiThread(() -> callback.onSuccess(line));
            } catch (Exception ignored) {
            }
        }).start();
    }
}
