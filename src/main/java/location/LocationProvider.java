package location;

import android.app.Activity;
import android.location.Location;

/**
 * The report form's address lookup from a location fix: it is AddressResolver (reverse geocoding
 * on a worker thread, the result handed back on the UI thread) under the names the report code
 * calls.
 */
public final class LocationProvider {
    /** Receives the address line that was found; nothing is called when none is found. */
    public interface AddressCallback<T> extends AddressResolver.Callback<T> {
    }

    private final AddressResolver resolver;

    private LocationProvider(AddressResolver resolver) {
        this.resolver = resolver;
    }

    public static LocationProvider create(Activity activity) {
        return new LocationProvider(AddressResolver.create(activity));
    }

    public void lookupAddress(Location location, AddressCallback<String> callback) {
        resolver.resolve(location, callback);
    }
}
