package a0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

/**
 * Stands for the static part of androidx.compose.foundation.layout.RowScope (R8-minified name);
 * holds only the called member, the synthetic $default bridge, through MinifiedCalls.kt.
 */
public final class j0_2 {
    private j0_2() {
    }

    /** RowScope.weight$default(scope, modifier, weight, fill, mask, marker) */
    public static Modifier a(RowScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return MinifiedCalls.rowWeightDefault(scope, modifier, weight, fill, mask);
    }
}
