/*
 * Declares a String-keyed Bitmap store with lookup, key listing, removal and a boolean-returning
 * put.
 */
package app.bitmapcache;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {

    Bitmap get(String key);

    Collection<String> keys();

    Bitmap remove(String key);

    boolean put(String key, Bitmap bm);
}
