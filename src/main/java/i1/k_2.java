package i1;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.geometry.Size;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.geometry.Size (R8-minified name); holds only the called member,
 * whose name has '-' and is reached by its JVM name.
 */
public final class k_2 {
    private static final MethodHandle CONSTRUCTOR_IMPL = RealMember.ofStatic(Size.class, "constructor-impl", long.class, long.class);

    private k_2() {
    }

    /** Size.constructor-impl(packedValue) */
    public static long d(long packedValue) {
        return (Long) RealMember.call(CONSTRUCTOR_IMPL, packedValue);
    }
}
