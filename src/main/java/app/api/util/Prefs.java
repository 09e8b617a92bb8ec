/*
 * Static front for one SharedPreferences file. init opens it by name on the first call only, and
 * later calls with another name are ignored. Every getter and put reads through that single
 * instance, so init must run before any of them.
 */
package app.api.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private static Prefs instance;

    private Context context;
    private SharedPreferences prefs;

    private Prefs(Context context, String name) {
        this.context = context;
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Integer getInt(String key, int defValue) {
        // Returns the stored int boxed, or defValue when the key is absent.
        return instance.prefs.getInt(key, defValue);
    }

    public static String getString(String key) {
        // A missing key yields "", which DeviceUtil2 relies on to detect first use.
        return instance.prefs.getString(key, "");
    }

    public static String getStringOrDefault(String key, String defValue) {
        return instance.prefs.getString(key, defValue);
    }

    public static void init(Context context, String name) {
        if (instance == null) {
            instance = new Prefs(context, name);
        }
    }

    /**
     * Only String, Integer and Boolean values are written; any other type, null included, writes
     * nothing, though commit still runs. The value takes a round trip through its string form, so
     * Integer 5 becomes "5" and is parsed back to 5. commit writes synchronously on the calling
     * thread.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        String s = String.valueOf(value);
        if (value instanceof String) {
            editor.putString(key, s);
        } else if (value instanceof Integer) {
            editor.putInt(key, Integer.valueOf(s));
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, Boolean.valueOf(s));
        }
        editor.commit();
    }

    // Names the callers use for the members above.
    public static String get(String key) { return getString(key); }
    public static String read(String key) { return getString(key); }
    public static void set(String key, Object value) { put(key, value); }
    public static void putString(String key, String value) { put(key, value); }
    public static void putInt(String key, int value) { put(key, value); }
    public static void open(Context context, String name) { init(context, name); }

    public static String getString(String key, String defValue) { return getStringOrDefault(key, defValue); }

    /** The name NoticeFragment uses to read a stored notice text by its key. */
    public static String formatText(String key) { return getString(key); }
}
