package graphics;

/**
 * Stands for the static members of androidx.compose.ui.graphics.Color that the decompiled theme
 * code names under this renamed class (a Color travels as its packed long). The members have '-'
 * in their JVM names; they go through the Color shim j1.p1_2 and its MinifiedCalls.kt.
 */
public final class Loadable {
    private Loadable() {
    }

    /** Color.equals-impl0(first, second) */
    public static boolean equalValues(long first, long second) {
        return j1.MinifiedCalls.colorEquals(first, second);
    }

    /** Color.hashCode-impl(value) */
    public static int hash(long value) {
        return j1.MinifiedCalls.colorHashCode(value);
    }

    /** Color.toString-impl(value) */
    public static String describe(long value) {
        return j1.MinifiedCalls.colorToString(value);
    }
}
