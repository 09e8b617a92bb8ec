/*
 * Reports whether android.os.Trace tracing is currently enabled for this process.
 */
package app.tracing;

import android.os.Trace;

final class TraceCompat {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
