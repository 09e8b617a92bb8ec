package x2;

/**
 * Stands for androidx.compose.ui.unit.ConstraintsKt (R8-minified name); holds only the called
 * member, the synthetic $default bridge, through MinifiedCalls.kt.
 */
public final class c_2 {
    private c_2() {
    }

    /** ConstraintsKt.Constraints$default(minWidth, maxWidth, minHeight, maxHeight, mask, marker) */
    public static long b(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask, Object marker) {
        return MinifiedCalls.constraintsDefault(minWidth, maxWidth, minHeight, maxHeight, mask);
    }
}
