package i1;

/**
 * Stands for androidx.compose.ui.geometry.Size (R8-minified name); holds only the called member,
 * whose name has '-' and goes through MinifiedCalls.kt.
 */
public final class k_2 {
    private k_2() {
    }

    /** Size.constructor-impl(packedValue) */
    public static long d(long packedValue) {
        return MinifiedCalls.size(packedValue);
    }
}
