/*
 * Application object. At startup it asks Google Play services to update the security provider,
 * sets up the location clients, the database helper, networking, the upload URL, Firebase and the
 * image loader. A background thread then initializes Prefs, copies the bundled road database,
 * schedules the usage upload and fetches the push token. Fixes come from the fused provider chain
 * (fetchLastLocation, then checkLocationSettings, then requestLocationUpdates), stored through
 * saveLocation, and from a GpsLocator started by requestLocation. The many one-line public methods
 * at the end forward to these.
 */
package gov.alvavo.police.component;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.PoliceAPP.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.brarimex.app.network.NetworkReceiver;

import gov.alvavo.police.component.gcm.GcmService;
import gov.alvavo.police.feature.shared.view.LocationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.api.TypeCountUploadTask;
import app.api.net.MultipartUploader;
import app.api.util.Analytics;
import app.api.util.CryptoUtil;
import app.api.util.ErrorLogger;
import app.api.util.Prefs;
import app.data.TaipeiDbHelper;
import app.data.UsageTable;
import app.debug.DebugLog;
import app.file2.FileUtils;
import app.location.GpsLocator;
import app.media2.IntentFactory;
import app.net.NetworkProvider;

public class TaipeiApp extends BaseApplication {
    /**
     * Package-private. The first requestLocation call creates and starts it. stopLocationClient
     * sets it back to null, so the next request calls getInstance and start again.
     */
    GpsLocator gpsLocator;
    /**
     * The latest fix, written by saveLocation and requestLocation. It is null until the first fix,
     * and once set it is never reset to null.
     */
    private Location lastLocation = null;
    private FusedLocationProviderClient locationClient;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * One worker thread, used here only by startPeriodicTask.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    private UsageTable dataLoader;
    /**
     * Package-private so BaseComposeActivity can turn it off after showing the overlay warning.
     */
    Boolean overlayWarningEnabled = true;

    private void saveLocation(Location location) {
        // Null fixes are ignored, so the older fix is kept.
        if (location == null) return;
        this.lastLocation = location;
        LocationView.enableLocation();
        Analytics.getInstance().put("Location", this.lastLocation);
    }

    private void startPeriodicTask() {
        // showToast and this task share the same dataLoader, created by whichever runs first.
        usageTable();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // A new upload task runs each time over the shared dataLoader. Exceptions are
                    // caught because one thrown out of a scheduleAtFixedRate task would stop all
                    // later runs.
                    new TypeCountUploadTask(getBaseContext(), dataLoader).upload();
                } catch (Exception ex) {
                    ErrorLogger.log(ex);
                }
            }
        };
        // First run 10 seconds after scheduling, then every 30 seconds. With one thread, a long
        // run delays the next instead of overlapping it.
        executor.scheduleAtFixedRate(task, 10, 30, TimeUnit.SECONDS);
    }

    /**
     * Copies the raw resource road into the databases path in 1024-byte chunks, only when no file
     * is there. On an IOException the partial file is deleted, so the next start copies again.
     */
    private void copyRoadDatabase() {
        try {
            File outFile = getDatabasePath("road.db");
            if (!outFile.exists()) {
                outFile.createNewFile();
                InputStream inputStream = this.getResources().openRawResource(R.raw.road);
                OutputStream outputStream = new FileOutputStream(outFile);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                inputStream.close();
                outputStream.close();
                outFile.exists();
                outFile.getAbsolutePath();
            }
        } catch (IOException ex) {
            getDatabasePath("road.db").delete();
            ErrorLogger.log(ex);
        }
    }

    /**
     * synchronized because both the startup thread (through startPeriodicTask) and UI callers of
     * showToast can come first. Without it two tables could be made and counts split between them.
     */
    private synchronized UsageTable usageTable() {
        if (dataLoader == null) dataLoader = new UsageTable();
        return dataLoader;
    }

    /** Whether the app has fine or coarse location permission. */
    private boolean hasLocationPermission() {
        // Either permission is enough. Each location entry point below does nothing when neither
        // is granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void initImageLoader() {
        // Images are cached in memory and on disk, stretched to the target size, rotated by their
        // EXIF data and decoded as RGB_565, which uses 2 bytes per pixel and no alpha.
        DisplayImageOptions.Builder defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);

        // The memory cache is a 2 MiB LRU, the disk cache in getFilesDir has no size limit, and
        // LIFO order loads the newest request first.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultOptions.build())
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCache(new UnlimitedDiskCache(getFilesDir()))
                .tasksProcessingOrder(QueueProcessingType.LIFO);

        ImageLoader.getInstance().init(config.build());
    }

    private void initLocationClients() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);

        // Asks for fixes every 10000 ms, accepts them as often as every 5000 ms, at balanced power
        // accuracy.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Each result batch stores its newest fix.
                if (locationResult == null) return;
                saveLocation(locationResult.getLastLocation());
            }
        };
    }

    /**
     * A cached fix is stored. Without one, the flow moves on to the settings check.
     */
    private void onLastLocation(Location location) {
        if (location != null) {
            saveLocation(location);
        } else {
            checkLocationSettings();
        }
    }

    /**
     * A failed lookup takes the same path as an empty one.
     */
    private void onLastLocationFailed(Exception ex) {
        checkLocationSettings();
    }

    private void onSettingsSatisfied(LocationSettingsResponse response) {
        requestLocationUpdates();
    }

    /**
     * Only a ResolvableApiException can be resolved. Its system dialog starts on
     * AppPage.currentActivity with request code 64, and BaseComposeActivity.onActivityResult
     * handles the answer. Other errors, or no current activity, end the flow without any message.
     */
    private static void handleSettingsError(Exception ex) {
        if (ex instanceof ResolvableApiException) {
            AppCompatActivity activity = AppPage.currentActivity;
            if (activity != null) {
                try {
                    ((ResolvableApiException) ex).startResolutionForResult(activity, 64);
                } catch (IntentSender.SendIntentException e) {
                }
            }
        }
    }

    /**
     * Records label with a count of 1 in the shared UsageTable, which the periodic upload task
     * reads.
     */
    public void showToast(String label) {
        usageTable().addType(label, 1);
    }

    public void showRatingDialog(Activity activity) {
        // Shows a confirm dialog whose callback opens the store page for the package name given.
        IntentFactory.getInstance().showConfirmDialog(
                activity,
                activity.getString(R.string.Star_Title),
                activity.getString(R.string.Star_Msg),
                activity.getString(R.string.Star_Yes),
                activity.getString(R.string.Star_No),
                new IntentFactory.ResultCallback() {
                    @Override
                    public void onResult(int result) {
                        IntentFactory.getInstance().openMarket(activity, "com.PoliceAPP");
                    }
                }
        );
    }

    /**
     * Returns the stored fix at once, which may be null. When there is no fix, or either
     * coordinate is exactly 0.0, it also starts an asynchronous fetch whose result only later
     * callers see. For example, a fix at (25.04, 0.0) counts as missing.
     */
    public Location getLastKnownLocation() {
        if (this.lastLocation == null) {
            LocationView.enableLocation();
            this.fetchLastLocation();
        } else {
            if ((this.lastLocation.getLatitude() == 0.0) || (this.lastLocation.getLongitude() == 0.0)) {
                LocationView.enableLocation();
                this.fetchLastLocation();
            }
        }
        return this.lastLocation;
    }

    public Location requestLocation(Activity activity, GpsLocator.LocationCallback2 callback) {
        // The locator starts on the first call; every call hands it the caller's callback, so the
        // page that asked last gets the fixes.
        if (gpsLocator == null) {
            gpsLocator = GpsLocator.getInstance();
            gpsLocator.start(activity);
        }
        gpsLocator.setCallback(callback);

        if (this.lastLocation == null) {
            try {
                // Asked only while no fix is stored. If it throws, the error is logged and null is
                // returned.
                lastLocation = gpsLocator.getLocation(activity);
            } catch (Exception ex) {
                DebugLog.logError("TaipeiApp", "getLocationNew()", ex);
            }
        }
        return this.lastLocation;
    }

    @Override
    public void onCreate() {
        // BaseApplication.onCreate runs the injection first.
        super.onCreate();
        // Runs asynchronously, and both listener callbacks are empty, so startup does not wait for
        // the provider.
        ProviderInstaller.installIfNeededAsync(
                this,
                new ProviderInstaller.ProviderInstallListener() {
                    @Override
                    public void onProviderInstalled() {}

                    @Override
                    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {}
                }
        );

        // Built before any fetch. The location methods also rebuild the clients if they are null.
        initLocationClients();

        TaipeiDbHelper.init(getBaseContext());
        NetworkProvider.INSTANCE.init(this);
        FileUtils.setBaseDir(getFilesDir().getAbsolutePath());

        // The multipart upload base URL is stored encrypted in a string resource and decrypted
        // here.
        MultipartUploader.setDefaultUrl(CryptoUtil.getInstance().decrypt(getString(R.string.service_url)));

        NetworkReceiver.register(this);

        // Initializes Firebase only when no app exists yet, so a second default app is never
        // created.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }

        // Prefs.init runs first on this thread, before the database copy, the upload schedule and
        // the token fetch.
        new Thread(new Runnable() {
            private void sendToken(String fcmToken) {
                new StringBuilder().append("** TaipeiApp 上傳推播碼:").append(fcmToken);
                GcmService.updateToken(TaipeiApp.this, fcmToken);
            }

            @Override
            public void run() {
                Prefs.init(getBaseContext(), "taipei_setting");
                copyRoadDatabase();
                startPeriodicTask();
                try {
                    // Exceptions from the token request are swallowed. A token that arrives goes
                    // to GcmService.updateToken through sendToken.
                    GcmService.fetchToken(fcmToken -> sendToken(fcmToken));
                } catch (Exception ex) {
                }
            }
        }).start();
        // Runs on the main thread right after the background thread starts, so it does not wait
        // for the database copy.
        initImageLoader();
    }

    /** Registers for location updates as long as the permission is granted. */
    public void requestLocationUpdates() {
        if (!hasLocationPermission()) return;

        if ((this.locationClient == null) || (this.locationCallback == null)) initLocationClients();
        // Removing first keeps a repeated call from registering the callback twice. Fixes are
        // delivered on the main looper.
        locationClient.removeLocationUpdates(this.locationCallback);
        locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, Looper.getMainLooper());
    }

    public void fetchLastLocation() {
        if (!hasLocationPermission()) return;

        // A cached fix is stored. An empty result or a failure leads to checkLocationSettings,
        // which leads either to live updates or to the resolution dialog.
        if (this.locationClient == null) initLocationClients();
        locationClient.getLastLocation()
                .addOnSuccessListener(location -> onLastLocation(location))
                .addOnFailureListener(ex -> onLastLocationFailed(ex));
    }

    /** Checks the location settings and asks the user to change them if needed. */
    public void checkLocationSettings() {
        if (!hasLocationPermission()) return;

        if ((settingsClient == null) || (locationRequest == null)) initLocationClients();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.locationRequest);

        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener(response -> onSettingsSatisfied(response))  // Location services are on.
                .addOnFailureListener(ex -> handleSettingsError(ex));  // Need to change settings.
    }

    /**
     * Stops only the GpsLocator path. Fused updates started by requestLocationUpdates keep
     * running.
     */
    public void stopLocationClient() {
        if (this.gpsLocator != null) {
            this.gpsLocator.stopUpdates();
            this.gpsLocator = null;
        }
    }

    // Names the pages use for the usage counter (showToast), the last fix, the location updates
    // and the rating prompt.
    public void A(String label) { showToast(label); }
    public void trackEvent(String label) { showToast(label); }
    public void trackScreen(String label) { showToast(label); }
    public void trackPage(String label) { showToast(label); }
    public void logEvent(String label) { showToast(label); }
    public void logUsage(String label) { showToast(label); }
    public void recordUsage(String label) { showToast(label); }
    /**
     * These three may return null and may start a fetch, as getLastKnownLocation does.
     */
    public Location getLastLocation() { return getLastKnownLocation(); }
    public Location getLocation() { return getLastKnownLocation(); }
    public Location getCurrentLocation() { return getLastKnownLocation(); }
    public Location startLocating(Activity activity, GpsLocator.LocationCallback2 callback) { return requestLocation(activity, callback); }
    public Location startLocationUpdates(Activity activity, GpsLocator.LocationCallback2 callback) { return requestLocation(activity, callback); }
    public void stopLocating() { stopLocationClient(); }
    public void stopLocationUpdates() { stopLocationClient(); }
    public void release() { stopLocationClient(); }
    public void prepare() { requestLocationUpdates(); }
    public void notifyPage(Activity activity) { showRatingDialog(activity); }
    public void reload(Activity activity) { showRatingDialog(activity); }

    public void track(String label) { showToast(label); }
}
