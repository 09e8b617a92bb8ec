package kc;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Stands for kotlin.io.CloseableKt (R8-minified name); holds only the called member. */
public final class b_2 {
    private b_2() {
    }

    /** CloseableKt.closeFinally(closeable, cause) */
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
