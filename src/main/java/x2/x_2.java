package x2;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.unit.TextUnit;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.unit.TextUnit (R8-minified name), for its static members only (a
 * TextUnit travels as its packed long). The members have '-' in their names and are reached by
 * their JVM names.
 */
public final class x_2 {
    private static final MethodHandle GET_RAW_TYPE = RealMember.ofStatic(TextUnit.class, "getRawType-impl", long.class, long.class);
    private static final MethodHandle GET_VALUE = RealMember.ofStatic(TextUnit.class, "getValue-impl", float.class, long.class);

    private x_2() {
    }

    /** TextUnit.getRawType-impl(packedValue) */
    public static long f(long packedValue) {
        return (Long) RealMember.call(GET_RAW_TYPE, packedValue);
    }

    /** TextUnit.getValue-impl(packedValue) */
    public static float h(long packedValue) {
        return (Float) RealMember.call(GET_VALUE, packedValue);
    }
}
