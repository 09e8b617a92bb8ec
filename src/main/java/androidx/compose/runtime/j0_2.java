package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands for androidx.compose.runtime.CompositionLocalKt (R8-minified name); holds only the called members. */
public final class j0_2 {
    private j0_2() {
    }

    /** CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed) */
    public static void c(ProvidedValue<?> value, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

}
