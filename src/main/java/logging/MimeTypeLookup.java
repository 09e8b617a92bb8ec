/*
 * Resolves a file extension to a MIME type through the platform MimeTypeMap, which returns null
 * for unknown extensions.
 */
package logging;

import android.webkit.MimeTypeMap;

public final class MimeTypeLookup {
    public static final String fromExtension(String str) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(str);
    }
}
