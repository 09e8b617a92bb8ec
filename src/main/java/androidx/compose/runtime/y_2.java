package androidx.compose.runtime;

/** Stands for androidx.compose.runtime.ComposerKt (R8-minified name); holds only the called members. */
public final class y_2 {
    private y_2() {
    }

    /** ComposerKt.isTraceInProgress() */
    public static boolean P() {
        return ComposerKt.isTraceInProgress();
    }

    /** ComposerKt.traceEventEnd() */
    public static void X() {
        ComposerKt.traceEventEnd();
    }

    /** ComposerKt.traceEventStart(key, dirty1, dirty2, info) */
    public static void Y(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }
}
