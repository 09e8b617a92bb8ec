package x2;

import androidx.compose.ui.unit.Dp;

/**
 * Stands for androidx.compose.ui.unit.Dp (R8-minified name), for its static members only (a Dp
 * travels as its float value). The members have '-' in their names and go through
 * MinifiedCalls.kt.
 */
public final class i_2 {
    private i_2() {
    }

    /** Dp.box-impl(value) */
    public static Dp e(float value) {
        return MinifiedCalls.boxDp(value);
    }

    /** Dp.compareTo-0680j_4(first, second) */
    public static int g(float first, float second) {
        return MinifiedCalls.compareDp(first, second);
    }

    /** Dp.constructor-impl(value) */
    public static float h(float value) {
        return MinifiedCalls.dp(value);
    }
}
