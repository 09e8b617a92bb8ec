package f0;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt (R8-minified name); holds only
 * the called member, whose name has '-' and goes through MinifiedCalls.kt beside this file.
 */
public final class g_2 {
    private g_2() {
    }

    /** RoundedCornerShapeKt.RoundedCornerShape-0680j_4(size) */
    public static RoundedCornerShape c(float size) {
        return MinifiedCalls.roundedCornerShapeDp(size);
    }
}
