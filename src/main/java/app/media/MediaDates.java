package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * When a picked photo or video was taken, in milliseconds since the epoch.
 */
public final class MediaDates {

    public enum MediaKind {
        IMAGE,
        VIDEO
    }

    private MediaDates() {
    }

    /**
     * Tries the media store's date taken for the source uri, then its modification date, then the
     * copy's file time; the current time is the last fallback.
     */
    public static long getDate(Context context, MediaKind kind, Uri source, File copy) {
        String taken = kind == MediaKind.VIDEO ? MediaStore.Video.VideoColumns.DATE_TAKEN : MediaStore.Images.ImageColumns.DATE_TAKEN;
        String modified = kind == MediaKind.VIDEO ? MediaStore.Video.VideoColumns.DATE_MODIFIED : MediaStore.Images.ImageColumns.DATE_MODIFIED;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(source, new String[]{taken, modified}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                long takenMs = cursor.isNull(0) ? 0 : cursor.getLong(0);
                if (takenMs > 0) {
                    return takenMs;
                }
                // DATE_MODIFIED is stored in seconds.
                long modifiedS = cursor.isNull(1) ? 0 : cursor.getLong(1);
                if (modifiedS > 0) {
                    return modifiedS * 1000L;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (copy != null && copy.lastModified() > 0) {
            return copy.lastModified();
        }
        return System.currentTimeMillis();
    }
}
