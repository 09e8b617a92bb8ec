/*
 * Checks a set of runtime permissions for an activity as soon as it is constructed. It runs the
 * callback synchronously when the list is null, empty or fully granted, and otherwise asks the
 * system for the missing ones. notifyGranted is reached only from checkPermissions.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.log2.DebugLog;

public class PermissionRequester {
    public interface PermissionCallback {
        void onGranted();
    }

    private String tag = this.getClass().getSimpleName();
    private String[] permissions;

    /**
     * Passed to requestPermissions as the request code for this request.
     */
    private int requestCode = 3038;
    private PermissionCallback callback;
    private boolean finished = false;

    public PermissionRequester(Activity context, String[] permissions, PermissionCallback callback) {
        this.callback = callback;
        this.permissions = permissions;
        checkPermissions(context, permissions);
    }

    private void notifyGranted() {
        finished = true;
        if (callback == null) return;
        // A callback that throws is logged rather than passed on.
        try {
            callback.onGranted();
        } catch (Exception e) {
            DebugLog.logExceptionFrom(tag, e);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks every entry with no early exit; an empty array gives true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        boolean hasAll = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                hasAll = false;
            }
        }
        return hasAll;
    }

    public void checkPermissions(Activity activity, String[] list) {
        // A null activity returns without calling back.
        if (activity == null) return;
        try {
            if (list == null || list.length == 0) {
                notifyGranted();
                return;
            }

            if (!hasAllPermissions(activity, list)) {
                // asks the system for the missing permissions
                androidx.core.app.ActivityCompat.requestPermissions(activity, list, requestCode);
            } else {
                notifyGranted();
            }
        } catch (Exception e) {
            // Failures from the check or the request are logged and the callback is not run.
            DebugLog.logInfo("PermissionSetting", "ShowcheckSelfPermissionAll():" + e);
        }

    }
}
