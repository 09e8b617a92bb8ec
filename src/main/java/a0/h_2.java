package a0;

import java.lang.invoke.MethodHandle;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;

import minified.RealMember;

/**
 * Stands for the static part of androidx.compose.foundation.layout.ColumnScope (R8-minified
 * name); holds only the called member, the synthetic $default bridge, reached by its JVM name.
 */
public final class h_2 {
    private static final MethodHandle WEIGHT_DEFAULT = RealMember.ofStatic(ColumnScope.class, "weight$default",
            Modifier.class, ColumnScope.class, Modifier.class, float.class, boolean.class, int.class, Object.class);

    private h_2() {
    }

    /** ColumnScope.weight$default(scope, modifier, weight, fill, mask, marker) */
    public static Modifier a(ColumnScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return (Modifier) RealMember.call(WEIGHT_DEFAULT, scope, modifier, weight, fill, mask, marker);
    }
}
