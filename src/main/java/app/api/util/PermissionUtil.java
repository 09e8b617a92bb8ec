/*
 * Checks a runtime permission and, if it is not granted, requests it. A true result means a
 * request was started, and its outcome arrives through the activity's permission callback with
 * requestCode.
 */
package app.api.util;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class PermissionUtil {
    public static boolean requestPermission(AppCompatActivity activity, String permission, int requestCode) {
        int v = ContextCompat.checkSelfPermission(activity, permission);
        if (v != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
        return v != PackageManager.PERMISSION_GRANTED;
    }
}
