package graphics;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.graphics.Color;

import minified.RealMember;

/**
 * Stands for the static members of androidx.compose.ui.graphics.Color that the decompiled theme
 * code names under this renamed class (a Color travels as its packed long). The members have '-'
 * in their JVM names and are reached by those names.
 */
public final class Loadable {
    private static final MethodHandle EQUALS_IMPL0 = RealMember.ofStatic(Color.class, "equals-impl0", boolean.class, long.class, long.class);
    private static final MethodHandle HASH_CODE_IMPL = RealMember.ofStatic(Color.class, "hashCode-impl", int.class, long.class);
    private static final MethodHandle TO_STRING_IMPL = RealMember.ofStatic(Color.class, "toString-impl", String.class, long.class);

    private Loadable() {
    }

    /** Color.equals-impl0(first, second) */
    public static boolean equalValues(long first, long second) {
        return (Boolean) RealMember.call(EQUALS_IMPL0, first, second);
    }

    /** Color.hashCode-impl(value) */
    public static int hash(long value) {
        return (Integer) RealMember.call(HASH_CODE_IMPL, value);
    }

    /** Color.toString-impl(value) */
    public static String describe(long value) {
        return (String) RealMember.call(TO_STRING_IMPL, value);
    }
}
