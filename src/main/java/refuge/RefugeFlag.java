/*
 * Keeps one boolean in a private SharedPreferences file. isLoaded reads it and gives false until
 * setLoaded has written it once.
 */
package refuge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the bundled refuge data has been imported into the database.
 */
public final class RefugeFlag {
    private static final String PREFS = "refuge_flag";
    private static final String KEY_LOADED = "loaded";

    private RefugeFlag() {
    }

    public static boolean isLoaded(Context context) {
        return prefs(context).getBoolean(KEY_LOADED, false);
    }

    public static void setLoaded(Context context, boolean loaded) {
        // apply() updates the value in memory at once and writes it to disk in the background, so
        // a later isLoaded sees the new value right away.
        prefs(context).edit().putBoolean(KEY_LOADED, loaded).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
