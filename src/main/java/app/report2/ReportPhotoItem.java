/*
 * Immutable photo entry for a report list, holding a key, names, capture time and an optional
 * thumbnail. The constructor derives subtitle from fileName and capturedAt, and getDeleteLabel
 * picks between fileName and displayName. subtitle is left out of equals, hashCode and toString;
 * because it is computed only from fields that are compared, equal items still have equal
 * subtitles.
 */
package app.report2;

import androidx.compose.ui.graphics.ImageBitmap;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A report photo with its display name, file name, capture time and an optional thumbnail.
 */
public final class ReportPhotoItem {
    public final String getSubtitle() {
        return subtitle;
    }

    public final String getCapturedAt() {
        return capturedAt;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getFileName() {
        return fileName;
    }

    /** The photo's name as the delete button reads it: its file name, else its kind. */
    public final String getDeleteLabel() {
        return fileName.length() > 0 ? fileName : displayName;
    }

    public final String getKey() {
        return key;
    }

    /**
     * Nullable; a null thumbnail contributes 0 to hashCode and compares equal only to another
     * null.
     */
    public final ImageBitmap getThumbnail() {
        return thumbnail;
    }

    /**
     * Every argument except thumbnail throws on null; the strings may still be empty.
     */
    public ReportPhotoItem(String key, String displayName, String fileName, String capturedAt, ImageBitmap thumbnail) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(capturedAt, "capturedAt");
        this.key = key;
        this.displayName = displayName;
        this.fileName = fileName;
        this.capturedAt = capturedAt;
        this.thumbnail = thumbnail;
        // Subtitle joins the non-empty parts of file name and capture time
        Iterable<String> parts = CollectionsKt.listOf(new String[]{fileName, capturedAt});
        // Example: fileName "IMG_1.jpg" and capturedAt "10:30" give "IMG_1.jpg 10:30"; with an
        // empty fileName the subtitle is just "10:30", and two empty parts give an empty string.
        Collection<String> nonEmptyParts = new ArrayList<>();

        for (String part : parts) {
            if (part.length() > 0) {
                nonEmptyParts.add(part);
            }
        }

        // A limit of -1 turns truncation off, so the "..." marker never appears and every
        // non-empty part is kept, separated by one space with no prefix or postfix.
        this.subtitle = CollectionsKt.joinToString(nonEmptyParts, " ", "", "", -1, "...", null);
    }

    private final String key;

    private final String displayName;

    private final String fileName;

    private final String capturedAt;

    private final ImageBitmap thumbnail;

    private final String subtitle;

    @Override
    public String toString() {
        return "ReportPhotoItem(key=" + this.key + ", displayName=" + this.displayName + ", fileName=" + this.fileName + ", capturedAt=" + this.capturedAt + ", thumbnail=" + this.thumbnail + ")";
    }

    @Override
    public int hashCode() {
        int result = this.key.hashCode();
        result = ((result * 31) + this.displayName.hashCode());
        result = ((result * 31) + this.fileName.hashCode());
        result = ((result * 31) + this.capturedAt.hashCode());
        result = ((result * 31) + (this.thumbnail == null ? 0 : this.thumbnail.hashCode()));
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportPhotoItem)) {
            return false;
        }
        ReportPhotoItem o = (ReportPhotoItem) other;
        if (!Intrinsics.areEqual(this.key, o.key)) return false;
        if (!Intrinsics.areEqual(this.displayName, o.displayName)) return false;
        if (!Intrinsics.areEqual(this.fileName, o.fileName)) return false;
        if (!Intrinsics.areEqual(this.capturedAt, o.capturedAt)) return false;
        if (!Intrinsics.areEqual(this.thumbnail, o.thumbnail)) return false;
        return true;
    }
}
