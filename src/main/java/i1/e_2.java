package i1;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.geometry.Offset;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.geometry.Offset (R8-minified name), for its static member only
 * (reached by its JVM name, which has '-'); where the code names the type it uses Offset.
 */
public final class e_2 {
    private static final MethodHandle CONSTRUCTOR_IMPL = RealMember.ofStatic(Offset.class, "constructor-impl", long.class, long.class);

    private e_2() {
    }

    /** Offset.constructor-impl(packedValue) */
    public static long e(long packedValue) {
        return (Long) RealMember.call(CONSTRUCTOR_IMPL, packedValue);
    }
}
