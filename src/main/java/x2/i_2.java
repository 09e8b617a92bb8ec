package x2;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.unit.Dp;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.unit.Dp (R8-minified name), for its static members only (a Dp
 * travels as its float value). The members have '-' in their names and are reached by their JVM
 * names.
 */
public final class i_2 {
    private static final MethodHandle BOX_IMPL = RealMember.ofStatic(Dp.class, "box-impl", Dp.class, float.class);
    private static final MethodHandle COMPARE_TO = RealMember.ofStatic(Dp.class, "compareTo-0680j_4", int.class, float.class, float.class);
    private static final MethodHandle CONSTRUCTOR_IMPL = RealMember.ofStatic(Dp.class, "constructor-impl", float.class, float.class);

    private i_2() {
    }

    /** Dp.box-impl(value) */
    public static Dp e(float value) {
        return (Dp) RealMember.call(BOX_IMPL, value);
    }

    /** Dp.compareTo-0680j_4(first, second) */
    public static int g(float first, float second) {
        return (Integer) RealMember.call(COMPARE_TO, first, second);
    }

    /** Dp.constructor-impl(value) */
    public static float h(float value) {
        return (Float) RealMember.call(CONSTRUCTOR_IMPL, value);
    }
}
