package u;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stands for androidx.compose.foundation.ScrollKt (R8-minified name); holds only the called
 * members (the synthetic $default bridge through MinifiedCalls.kt).
 */
public final class r0_2 {
    private r0_2() {
    }

    /** ScrollKt.verticalScroll$default(modifier, state, enabled, flingBehavior, reverseScrolling, mask, marker) */
    public static Modifier e(Modifier modifier, ScrollState state, boolean enabled, FlingBehavior flingBehavior, boolean reverseScrolling,
            int mask, Object marker) {
        return MinifiedCalls.verticalScrollDefault(modifier, state, enabled, flingBehavior, reverseScrolling, mask);
    }
}
