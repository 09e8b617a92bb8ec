package i1;

/**
 * Stands for androidx.compose.ui.geometry.CornerRadius (R8-minified name); holds only the called
 * member, whose name has '-' and goes through MinifiedCalls.kt.
 */
public final class a_2 {
    private a_2() {
    }

    /** CornerRadius.constructor-impl(packedValue) */
    public static long b(long packedValue) {
        return MinifiedCalls.cornerRadius(packedValue);
    }
}
