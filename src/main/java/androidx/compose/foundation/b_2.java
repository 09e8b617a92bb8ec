package androidx.compose.foundation;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import minified.RealMember;

/**
 * Stands for androidx.compose.foundation.BackgroundKt (R8-minified name); holds only the called
 * members (background-bw27NRU through MinifiedCalls.kt, its $default bridge by JVM name).
 */
public final class b_2 {
    private static final MethodHandle BACKGROUND_DEFAULT = RealMember.ofStatic(BackgroundKt.class, "background-bw27NRU$default",
            Modifier.class, Modifier.class, long.class, Shape.class, int.class, Object.class);

    private b_2() {
    }

    /** BackgroundKt.background-bw27NRU(modifier, color, shape) */
    public static Modifier a(Modifier modifier, long color, Shape shape) {
        return MinifiedCalls.backgroundColor(modifier, color, shape);
    }

    /** BackgroundKt.background-bw27NRU$default(modifier, color, shape, mask, marker) */
    public static Modifier b(Modifier modifier, long color, Shape shape, int mask, Object marker) {
        return (Modifier) RealMember.call(BACKGROUND_DEFAULT, modifier, color, shape, mask, marker);
    }
}
