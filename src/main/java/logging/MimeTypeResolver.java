/*
 * Maps an extension, or a URL ending in one, to a MIME type. It tries the table from
 * ResultListener first and the platform lookup second, and blank input gives null.
 */
package logging;

import java.util.Locale;

public final class MimeTypeResolver {

    public static final MimeTypeResolver INSTANCE = new MimeTypeResolver();

    private MimeTypeResolver() {
    }

    public final String getMimeType(String str) {
        if (kotlin.text.StringsKt.isBlank(str)) {
            return null;
        }
        // Locale.ROOT lowercases the same way on every device, so "PNG" and "png" reach the same
        // table entry.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String str2 = (String) ResultListener.getMimeTypes().get(lowerCase);
        return str2 == null ? MimeTypeLookup.fromExtension(lowerCase) : str2;
    }

    // Strips fragment, query and path, then resolves by the file extension.
    public final String getMimeTypeFromUrl(String str) {
        if (kotlin.text.StringsKt.isBlank(str)) {
            return null;
        }
        // A final segment with no dot yields an empty extension, which getMimeType treats as
        // blank, so the result is null.
        return getMimeType(kotlin.text.StringsKt.substringAfterLast(yc.p_2.P0(yc.p_2.T0(yc.p_2.T0(str, '#', null, 2, null), '?', null, 2, null), '/', null, 2, null), '.', ""));
    }
}
