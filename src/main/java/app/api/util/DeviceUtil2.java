/*
 * Supplies device identity values: a random UUID kept in Prefs, the app's version code, and the
 * telephony device id when READ_PHONE_STATE is granted.
 */
package app.api.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.UUID;

public class DeviceUtil2 {
    /**
     * Prefs.getString returns "" for a missing key, which marks first use. The first call stores a
     * new UUID, and later calls return it until the preferences are cleared. Prefs.init must have
     * run first, since Prefs reads through its static instance.
     */
    public static String getDeviceGuid() {
        String guid;
        if (Prefs.getString("device_guid").isEmpty()) {
            UUID uuid = UUID.randomUUID();
            Prefs.put("device_guid", uuid.toString());
            guid = uuid.toString();
        } else {
            guid = Prefs.getString("device_guid");
        }
        return guid;
    }

    public static int getVersionCode(Context context) {
        try {
            String pName = context.getPackageName();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(pName, 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the package manager cannot find this app's own package.
            return 0;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            // Without the permission, TelephonyManager is never queried and the empty string is
            // returned.
            return "";
        }
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyMgr != null) {
            return mTelephonyMgr.getDeviceId();
        } else {
            return "";
        }
    }

    /** The device's own id where no context is at hand (the callers send it as "imei"). */
    public static String getDeviceId() { return getDeviceGuid(); }
}
