package j1;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Stands for androidx.compose.ui.graphics.ColorKt (R8-minified name); holds only the called
 * members (the synthetic $default bridge through MinifiedCalls.kt).
 */
public final class q1_2 {
    private q1_2() {
    }

    /** ColorKt.Color$default(red, green, blue, alpha, mask, marker) */
    public static long e(int red, int green, int blue, int alpha, int mask, Object marker) {
        return MinifiedCalls.colorDefault(red, green, blue, alpha, mask);
    }
}
