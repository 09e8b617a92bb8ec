package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/**
 * Stands for androidx.compose.runtime.Updater (R8-minified name), whose members Java cannot name
 * (constructor-impl, set-impl); they go through MinifiedCalls.kt beside this file.
 */
public final class r5_2 {
    private r5_2() {
    }

    /** Updater.set-impl(composer, value, block) */
    public static <T, V> void b(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> block) {
        MinifiedCalls.updaterSet(composer, value, block);
    }
}
