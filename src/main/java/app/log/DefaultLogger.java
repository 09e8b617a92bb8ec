/*
 * Writes to android.util.Log at each method's level under a tag that starts as "App". withTag
 * returns a new logger and leaves this one unchanged.
 */
package app.log;

import android.util.Log;

import java.util.Arrays;

/**
 * The shared logger behind LoggerFactory: writes through android.util.Log under its tag.
 */
final class DefaultLogger implements Logger {
    private final String tag;

    DefaultLogger() {
        this("App");
    }

    private DefaultLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public Logger withTag(String tag) {
        return new DefaultLogger(tag);
    }

    @Override
    public void debug(String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    @Override
    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void warn(String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    @Override
    public void error(Throwable throwable, String format, Object... args) {
        Log.e(tag, format(format, args), throwable);
    }

    @Override
    public void dump(Object obj) {
        Log.d(tag, obj instanceof Object[] ? Arrays.deepToString((Object[]) obj) : String.valueOf(obj));
    }

    private static String format(String format, Object... args) {
        // With no arguments the text passes through unformatted, so a lone "%" is not read as a
        // pattern, and a null format becomes "null".
        if (args == null || args.length == 0) return String.valueOf(format);
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            // A pattern that does not match its arguments, such as "%d" with "x", logs "%d [x]"
            // instead of throwing.
            return format + " " + Arrays.toString(args);
        }
    }
}
