package u;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/**
 * Stands for androidx.compose.foundation.BorderKt (R8-minified name); holds only the called
 * members (border-xT4_qwU and its $default bridge, through MinifiedCalls.kt).
 */
public final class f_2 {
    private f_2() {
    }

    /** BorderKt.border-xT4_qwU$default(modifier, width, color, shape, mask, marker) */
    public static Modifier g(Modifier modifier, float width, long color, Shape shape, int mask, Object marker) {
        return MinifiedCalls.borderDpDefault(modifier, width, color, shape, mask);
    }
}
