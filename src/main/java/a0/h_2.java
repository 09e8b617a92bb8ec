package a0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;

/**
 * Stands for the static part of androidx.compose.foundation.layout.ColumnScope (R8-minified
 * name); holds only the called member, the synthetic $default bridge, through MinifiedCalls.kt.
 */
public final class h_2 {
    private h_2() {
    }

    /** ColumnScope.weight$default(scope, modifier, weight, fill, mask, marker) */
    public static Modifier a(ColumnScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return MinifiedCalls.columnWeightDefault(scope, modifier, weight, fill, mask);
    }
}
