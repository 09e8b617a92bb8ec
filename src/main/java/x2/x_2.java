package x2;

/**
 * Stands for androidx.compose.ui.unit.TextUnit (R8-minified name), for its static members only (a
 * TextUnit travels as its packed long). The members have '-' in their names and go through
 * MinifiedCalls.kt.
 */
public final class x_2 {
    private x_2() {
    }

    /** TextUnit.getRawType-impl(packedValue) */
    public static long f(long packedValue) {
        return MinifiedCalls.rawType(packedValue);
    }

    /** TextUnit.getValue-impl(packedValue) */
    public static float h(long packedValue) {
        return MinifiedCalls.value(packedValue);
    }
}
