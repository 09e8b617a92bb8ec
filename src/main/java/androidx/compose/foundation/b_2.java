package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/**
 * Stands for androidx.compose.foundation.BackgroundKt (R8-minified name); holds only the called
 * members (background-bw27NRU and its $default bridge, through MinifiedCalls.kt).
 */
public final class b_2 {
    private b_2() {
    }

    /** BackgroundKt.background-bw27NRU$default(modifier, color, shape, mask, marker) */
    public static Modifier b(Modifier modifier, long color, Shape shape, int mask, Object marker) {
        return MinifiedCalls.backgroundColorDefault(modifier, color, shape, mask);
    }
}
