/*
 * Wraps the framework ExifInterface constructor that parses metadata from a stream, and lets any
 * IOException reach the caller.
 */
package app.media;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifFactory {
    public static ExifInterface create(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }
}
