/*
 * Shows a short place name for the device's location in a text view, built by joining the
 * address's admin area and locality. On creation the view shows a request message, builds an
 * address resolver and asks the application for a location. The callback runs resolveAddress on a
 * worker thread, which reverse-geocodes the location, falls back to the resolver when an exception
 * is thrown, and posts the result back through mHandler. The resolved text and the geocoding flag
 * are static, so every instance shares them. locationListener is a second path: it reads the app's
 * last known location and either reuses the cached text or geocodes it again. Text set from worker
 * threads goes through mHandler, because setText must run on the main thread.
 */
package gov.alvavo.police.feature.shared.view;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.TaipeiApp;

import java.util.List;
import java.util.Locale;

import location.AddressResolver;
import app.location.GpsLocator;
import app.api.net.MultipartUploader;
import app.api.util.Analytics;
import app.api.util.DataListener;

public class LocationView extends AppCompatTextView {
    /**
     * Shared by every LocationView and written by both geocoding paths. It stays empty until a
     * lookup succeeds, and clearLocationLog and the listener read it to decide what to do.
     */
    private static String locationText = "";
    /**
     * When this is false and a cached name exists, the listener shows the cached name instead of
     * geocoding again. enableLocation sets it back to true.
     */
    private static boolean locationEnabled = true;
    AddressResolver addressResolver;
    public static boolean isGeocoding = false;
    /**
     * Guards the listener's geocoding thread so that only one runs at a time. Because it is
     * static, this holds across all views. It is cleared on an empty result and after the thread
     * finishes.
     */
    private static boolean geocoding = false;
    private Handler mHandler = new Handler();
    Thread resolveThread = null;
    /**
     * Handles three cases. With no known location, it asks the app to fetch one and shows nothing.
     * With a cached name while location is disabled, it shows that name. Otherwise it geocodes on
     * a new thread, but only when a Geocoder is present and the network is up; if either is
     * missing, it shows the unavailable text.
     */
    private final DataListener locationListener = new DataListener() {
        @Override
        public void onData(Object object) {
            final Location location = ((TaipeiApp)LocationView.this.getContext().getApplicationContext()).getLastKnownLocation();
            String text = "";
            if (location == null) {
                ((TaipeiApp)LocationView.this.getContext().getApplicationContext()).fetchLastLocation();
            } else if (!LocationView.getLocationText().isEmpty() && !LocationView.isLocationEnabled()) {
                if (!LocationView.getLocationText().isEmpty()) {
                    text = LocationView.getLocationText();
                } else {
                    text = LocationView.this.getContext().getString(R.string.unavailable_location);
                }
            } else {
                if (Geocoder.isPresent() && MultipartUploader.isNetworkAvailable(LocationView.this.getContext())) {
                    // Returns early so that a second callback cannot start a parallel lookup while
                    // one is still running.
                    if (LocationView.geocodingInProgress()) {
                        return;
                    }
                    LocationView.setGeocoding(true);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Geocoder geocoder = new Geocoder(LocationView.this.getContext(), Locale.getDefault());
                                // Up to five results are asked for, but only the first one is used
                                // below.
                                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(),
                                        location.getLongitude(), 5);
                                addresses.size();
                                // An empty result clears the guard and returns without touching
                                // the text, so whatever is already shown stays on screen.
                                if (addresses.isEmpty()) {
                                    LocationView.setGeocoding(false);
                                    return;
                                }
                                Address address = addresses.get(0);
                                // The admin area and locality are joined with no separator. A null
                                // part becomes an empty string, as in resolveAddress.
                                LocationView.setLocationText((address.getAdminArea() == null ? "" : address.getAdminArea())
                                        + (address.getLocality() == null ? "" : address.getLocality()));
                                LocationView.getLocationText();
                                // Posted to the view's handler because this code runs on the
                                // worker thread.
                                LocationView.handlerOf(LocationView.this).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LocationView.this.setText(LocationView.getLocationText());
                                    }
                                });
                            } catch (Exception e) {
                                // Any exception, including one from the geocoder, shows the
                                // unavailable text. Execution then continues below to reset the
                                // guard.
                                LocationView.showUnavailableFor(LocationView.this);
                            }

                            // Runs after both a success and a caught exception, so the guard never
                            // stays set after the thread ends.
                            LocationView.setGeocoding(false);
                            Analytics.getInstance().log("Location", LocationView.listenerOf(LocationView.this));
                        }
                    }).start();
                } else {
                    LocationView.showUnavailableFor(LocationView.this);
                }
            }
            // text is only filled on the cached branch. The geocoding branch leaves it empty and
            // updates the view asynchronously instead.
            if (!text.isEmpty()) {
                Analytics.getInstance().log("Location", this);
                final String shownText = text;
                LocationView.handlerOf(LocationView.this).post(new Runnable() {
                    @Override
                    public void run() {
                        LocationView.getLocationText();
                        LocationView.this.setText(shownText);
                    }
                });
            }
        }
    };

    /**
     * Writes the static guard read by geocodingInProgress. Both the listener and its worker thread
     * use it.
     */
    static void setGeocoding(boolean bool) {geocoding = bool;}

    /**
     * Skipped in the layout editor preview. The resolver is created before the location request so
     * that the fallback in resolveAddress can use it when the callback arrives.
     */
    private void requestLocation(final Activity activity) {
        if (!isInEditMode()) {
            this.setText(this.getContext().getString(R.string.location_request));
            this.isGeocoding = false;
            this.addressResolver = AddressResolver.create(activity);
            ((TaipeiApp)this.getContext().getApplicationContext()).requestLocation(activity, new GpsLocator.LocationCallback2() {
                @Override
                public void onLocation(Location location) {
                    LocationView.resolveLocation(LocationView.this, location, activity);
                }
            });
        }

    }

    /**
     * Clears the logged "Location" entry only when no name was resolved or the text equals the
     * fixed failure string.
     */
    public static void clearLocationLog() {
        if (locationText.isEmpty() || locationText.equals("無法定位")) {
            Analytics.getInstance().clear("Location", null);
        }
    }

    public static void enableLocation() {
        locationEnabled = true;
    }

    /**
     * The context is cast to Activity, so the view must be inflated with an Activity context or
     * the cast throws.
     */
    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.requestLocation((Activity)context);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.requestLocation((Activity)context);
    }

    /**
     * A non-null resolveThread means a lookup is still running. Further location callbacks return
     * here and are dropped until the cleanup in finally clears the field.
     */
    private void resolveAddress(final Location location, final Activity activity) {
        if (this.resolveThread != null) {
            return;
        }

        this.resolveThread = new Thread(new Runnable() {
            public void run() {
                try {
                    GpsLocator.logLocation(location);
                    // Uses the traditional Chinese locale whatever the device default is, whereas
                    // the listener path uses Locale.getDefault().
                    Geocoder geocoder = new Geocoder(activity, Locale.TRADITIONAL_CHINESE);
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    // Both a null list and an empty list leave the text unchanged.
                    if (addresses != null) {
                        if (addresses.isEmpty()) {
                            return;
                        }

                        Address address = addresses.get(0);
                        String adminArea = address.getAdminArea() == null ? "" : address.getAdminArea();
                        String locality = address.getLocality() == null ? "" : address.getLocality();
                        LocationView.setLocationText(adminArea + locality);
                        LocationView.handlerOf(LocationView.this).post(new Runnable() {
                            public void run() {
                                String text = LocationView.getLocationText();
                                LocationView.this.setText(text);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Fall back to the address resolver when the platform geocoder fails
                    if (LocationView.this.addressResolver != null) {
                        LocationView.this.addressResolver.resolve(location, new AddressResolver.Callback<String>() {
                            public void onSuccess(String address) {
                                // Drops everything up to and including the two-character marker,
                                // and the next step keeps five characters. For example,
                                // "AB台灣CDEFGH" becomes "CDEFGH" and then "CDEFG".
                                int index = address.indexOf("台灣");
                                if (index != -1) {
                                    address = address.substring(index + 2);
                                }

                                // Keeps the first five characters. A shorter string is kept
                                // whole.
                                LocationView.setLocationText(address.substring(0, Math.min(5, address.length())));
                                LocationView.handlerOf(LocationView.this).post(new Runnable() {
                                    public void run() {
                                        String text = LocationView.getLocationText();
                                        LocationView.this.setText(text);
                                    }
                                });
                            }
                        });
                    }
                } finally {
                    (new Thread(new Runnable() {
                        public void run() {
                            try {
                                // Runs on its own thread after every attempt, whether it succeeded
                                // or failed. Clearing the field lets the next callback start a
                                // lookup, and any exception from the app call is swallowed.
                                LocationView.this.resolveThread = null;
                                ((TaipeiApp)LocationView.this.getContext().getApplicationContext()).stopLocationClient();
                            } catch (Exception ignored) {
                            }

                        }
                    })).start();
                }

            }
        });
        this.resolveThread.start();
    }

    /**
     * The string is read on the caller's thread and setText is posted, so worker threads can call
     * this method, as the listener does.
     */
    private void showUnavailable() {
        final String text = this.getContext().getString(R.string.unavailable_location);
        this.mHandler.post(new Runnable() {
            public void run() {
                LocationView.this.setText(text);
            }
        });
    }

    /**
     * These static helpers give the listener and runnables access to this view's handler and
     * listener, its private methods, and the shared static state.
     */
    static Handler handlerOf(LocationView view) {
        return view.mHandler;
    }

    static DataListener listenerOf(LocationView view) {
        return view.locationListener;
    }

    /**
     * Delegates to resolveAddress, so it is subject to the same one-thread-at-a-time check.
     */
    static void resolveLocation(LocationView view, Location location, Activity activity) {
        view.resolveAddress(location, activity);
    }

    static void showUnavailableFor(LocationView view) {
        view.showUnavailable();
    }

    static String getLocationText() {
        return locationText;
    }

    static boolean geocodingInProgress() {
        return geocoding;
    }

    static boolean isLocationEnabled() {
        return locationEnabled;
    }

    static void setLocationText(String text) {
        locationText = text;
    }
}
