/*
 * Static lookups of app settings in Prefs, each passing a fixed fallback value with its key. The
 * two upload settings are strings whose fallbacks come from public static fields.
 */
package gov.alvavo.police.component;

import app.api.util.Prefs;

public class AppSettings {
    /**
     * This field is not final, so assigning it changes the fallback that later getUploadNum calls
     * pass; getUploadSize works the same way.
     */
    public static String defaultUploadNum = "5";
    public static String defaultUploadSize = "80";

    public static int getIntSetting(String name) {
        return Prefs.getInt(name, 7);
    }

    public static int getCategories() {
        return Prefs.getInt("categories", 255);
    }

    public static int getCount() {
        return Prefs.getInt("count", 2);
    }

    public static int getRegionAll() {
        return Prefs.getInt("region_all", 31);
    }

    public static int getState() {
        return Prefs.getInt("state", 511);
    }

    public static String getUploadNum() {
        return Prefs.getString("inform_upload_num", defaultUploadNum);
    }

    public static String getUploadSize() {
        return Prefs.getString("inform_upload_size", defaultUploadSize);
    }
}
