/*
 * Keeps one shared instance that checks location permission and provider state, registers one
 * listener with LocationManager for GPS and, where the device has it, network updates, and
 * forwards each fix to a callback the caller sets. start registers at once when both permissions
 * are held and a provider is on; otherwise it goes through PermissionRequester. isGpsEnabled must
 * run before requestLocationUpdates, because it fills the cached manager that registration reads.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.log2.DebugLog;

import java.lang.ref.WeakReference;
import java.util.Date;

public class GpsLocator {

    /**
     * hasLocationPermission and start need both entries granted, while getLastKnownLocation and
     * requestLocationUpdates go ahead when either one is granted.
     */
    public static  String[] permissions=new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};

    private static String tag = "SensorGPS";

    private long minTime = 200L;
    private float minDistance = 0.01F;
    private LocationManager locationManager = null;

    PermissionRequester permissionRequester;

    private boolean hasLocationPermission(Activity activity) {
        if (activity == null) return false;
        return PermissionRequester.hasAllPermissions(activity,permissions);
    }

    /**
     * This is null until getLocationListener first runs, and null again after stopUpdates. The
     * strong locationListener field keeps the referent reachable, so get() returns it while this
     * instance lives.
     */
    private WeakReference<LocationListener> locationListenerRef;

    private LocationListener locationListener;

    LocationCallback2 callback;

    public interface LocationCallback2 {
        void onLocation(Location location);
    }

    public static void logLocation(Location location) {
        if(location==null){
            DebugLog.logDefault("Location = null");
            return;
        }
        try {
            // Ordinary indexes run null, longitude, latitude, accuracy, altitude, Date, speed,
            // bearing. %6$tr reuses the Date by explicit index without advancing the count, so
            // speed and bearing still fill the last two %f.
            String msg =
                    String.format("%s : %n經度(Longitude):%f   %n緯度(Latitude):%f  %n精確度(Accuracy):%f  %n標高(Altitude):%f %n時間(Time):%tF %6$tr %n速度(Speed):%f   %n方位(Bearing):%f",
                            null, location.getLongitude(), location.getLatitude(), location.getAccuracy(), location.getAltitude(),
                            new Date(location.getTime()), location.getSpeed(),
                            location.getBearing()
                            );
            DebugLog.logDefault(msg);
        }catch (Exception e){
            DebugLog.logDefaultInfo(e.toString());
        }

    }

    /**
     * Skips registration when GPS and network are both off; the check also refreshes the cached
     * manager.
     */
    private void startWhenReady(Activity activity) {
        if (isGpsEnabled(activity)) {
            requestLocationUpdates(activity);
        }
    }
    public static Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(true);
        criteria.setSpeedRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
        return criteria;
    }

    /**
     * Builds the listener once and returns the same one until stopUpdates clears the reference.
     * GPS and network registrations therefore share it, and one removeUpdates call stops both.
     */
    private LocationListener getLocationListener(){
        if(locationListenerRef==null){
            locationListenerRef= new WeakReference<LocationListener>(locationListener = new LocationListener() {

                public void onLocationChanged(Location location) {// 當地點改變時
                    // Exceptions from the callback or from logging are swallowed here rather than
                    // thrown back into LocationManager's delivery of the update.
                    try {
                       if(callback!=null) callback.onLocation(location);
                        DebugLog.logMessage(tag, "經度:" + location.getLongitude() + " 緯度" + location.getLatitude());
                    } catch (Exception e) {

                    }
                }

                public void onProviderDisabled(String provider) {// 當GPS關閉
                    DebugLog.logLine(tag, "關閉GPS:" + provider);
                }

                public void onProviderEnabled(String provider) {// 當GPS開啟
                    DebugLog.logMessage(tag, "開啟GPS:" + provider);
                }

                public void onStatusChanged(String provider, int status, Bundle extras) {// 當GPS辨識狀況改變時

                    String statusStr = "";
                    // Any other status code leaves statusStr empty, so an empty message is logged.
                    switch (status) {

                        case LocationProvider.OUT_OF_SERVICE:

                            statusStr = provider + ": 沒有服務";
                            break;

                        case LocationProvider.AVAILABLE:

                            statusStr = provider + ": 服務中";

                            break;

                        case LocationProvider.TEMPORARILY_UNAVAILABLE:

                            statusStr = provider + ": 暫時不能使用";

                            break;

                    }

                    DebugLog.logMessage(tag, statusStr);

                }

            });
        }
        return locationListenerRef.get();
    }

    public static Location getLastKnownLocation(Context context) {
        // Static and separate from the cached manager. Returns null without fine or coarse
        // permission; otherwise returns the first non-null last fix from the gps, network, then
        // passive provider.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        } else {
            // Get the location manager
            Location location = null;
            try {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                location =locationManager.getLastKnownLocation("gps");

                if(location==null){
                    location=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                if(location==null){
                    location=locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                }

                if (location == null) {
                    LocationManager manager =    locationManager;
                    String bestProvider = manager.getBestProvider(createCriteria(), false);
                    Location gpsLocation = manager.getLastKnownLocation("gps");
                    location=gpsLocation;
                }

            } catch (Exception e) {
                // An exception from the lookups is logged, and whatever was found before it is
                // returned, possibly null.
                DebugLog.logException(e);
            }

            if (location != null) {
                DebugLog.logMessage(tag, "經度:" + location.getLongitude() + " 緯度" + location.getLatitude());
            } else {
                DebugLog.logMessage(tag, "location = null");
            }

            return location;
        }
    }

    /**
     * Resolves the system service once and keeps it, so later contexts are ignored; a null context
     * returns null without touching the cache.
     */
    private LocationManager getLocationManager(Context context) {
        if(context==null) return null;
        try {
            if (locationManager == null) {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                DebugLog.logLine(tag, "取得LocationManager資訊");

            }

        } catch (Exception e) {
            DebugLog.logExceptionFrom(tag, e);
        }

        return locationManager;
    }

    public static GpsLocator getInstance() {
        if (instance == null) instance = new GpsLocator();
        return instance;
    }

    private static GpsLocator instance = null;

    public boolean isGpsEnabled(Activity activity) {
        // Assigns the field, so a null activity clears the cached manager and a later
        // requestLocationUpdates returns early.
        locationManager = getLocationManager(activity);
        boolean isAnyEnable = isAnyProviderEnabled(locationManager);
        if (!isAnyEnable) return false;
        return true;
    }

    /**
     * Needs a cached locationManager from isGpsEnabled, a non-null activity, and fine or coarse
     * permission, otherwise it returns quietly. Updates are requested with no minimum time and a
     * 0.01 metre minimum distance.
     */
    public void requestLocationUpdates(Activity activity) {
        if (locationManager == null) return;
        if(activity==null) return;
            // 开启定位
            String bestProvider = locationManager.getBestProvider(createCriteria(), false);
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        locationManager.requestLocationUpdates (LocationManager.GPS_PROVIDER, 0, 0.01F,  getLocationListener());
        // GPS is registered unconditionally; the network provider only when the device lists it
        // among all providers.
        if(locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.01F, getLocationListener());
        }
            DebugLog.logDefaultDetail("使用: " + bestProvider + " 讀取GPS資訊");

    }

    /**
     * Needs both permissions and an enabled provider, then returns the last known fix. Each
     * failing step logs a reason and returns null, and no listener is registered.
     */
    public Location getLocation(Activity context) {
        boolean has = hasLocationPermission(context);
        if (!has) {
            DebugLog.logLine(tag, "沒有權限");
            return null;
        }

        boolean isEnable = isGpsEnabled(context);
        if (!isEnable) {
            DebugLog.logLine(tag, "沒有開啟GPS");
            return null;
        }
        Location location = getLastKnownLocation(context);
        if (location == null) {
            DebugLog.logLine(tag, "沒有資料");
            return null;
        }


        return location;
    }

    /**
     * True when either the GPS or the network provider is enabled; a null manager counts as none
     * enabled.
     */
    public boolean isAnyProviderEnabled(LocationManager locationManager) {
        if (locationManager == null) return false;
        boolean GPS_enBle = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean WIFI_enBle = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return GPS_enBle || WIFI_enBle;
    }

    /**
     * Unregisters the shared listener from the providers it was registered with, and drops the
     * reference so the next registration builds a new listener; exceptions are ignored.
     */
    public void stopUpdates(){
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(locationListenerRef.get());//關閉自動更新
                locationListenerRef= null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null activity does nothing. The else branch also runs when permissions are held but both
     * providers are off. The requester then reports granted at once, and startWhenReady rechecks
     * the providers and registers nothing if they are still off.
     */
    public void start(Activity activity){
        if(activity==null) return;
        if(hasLocationPermission(activity)&&isGpsEnabled(activity)){
            startWhenReady(activity);
        } else {
            // The requester checks in its constructor; onGranted only runs from that check when
            // every permission is already held.
            permissionRequester= new PermissionRequester(activity,permissions,new PermissionRequester.PermissionCallback() {
                @Override
                public void onGranted() {

                    startWhenReady(activity);
                }
            });
        }
    }

    public void setCallback(LocationCallback2 callback) {
        this.callback = callback;
    }
}
