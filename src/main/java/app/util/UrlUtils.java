package app.util;

import java.util.Locale;

/**
 * URL helpers for the uploader: which scheme a URL uses, so HTTPS gets the pinned trust stores.
 */
public final class UrlUtils {
    private UrlUtils() {}

    public enum Scheme {
        HTTP, HTTPS, OTHER;

        /** The scheme of the URL, OTHER when it has neither http:// nor https://. */
        public static Scheme fromUrl(String url) {
            String lower = url == null ? "" : url.trim().toLowerCase(Locale.ROOT);
            if (lower.startsWith("https://")) return HTTPS;
            if (lower.startsWith("http://")) return HTTP;
            return OTHER;
        }
    }
}
