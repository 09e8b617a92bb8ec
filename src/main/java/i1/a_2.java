package i1;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.geometry.CornerRadius;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.geometry.CornerRadius (R8-minified name); holds only the called
 * member, whose name has '-' and is reached by its JVM name.
 */
public final class a_2 {
    private static final MethodHandle CONSTRUCTOR_IMPL = RealMember.ofStatic(CornerRadius.class, "constructor-impl", long.class, long.class);

    private a_2() {
    }

    /** CornerRadius.constructor-impl(packedValue) */
    public static long b(long packedValue) {
        return (Long) RealMember.call(CONSTRUCTOR_IMPL, packedValue);
    }
}
