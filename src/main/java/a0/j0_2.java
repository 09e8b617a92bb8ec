package a0;

import java.lang.invoke.MethodHandle;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

import minified.RealMember;

/**
 * Stands for the static part of androidx.compose.foundation.layout.RowScope (R8-minified name);
 * holds only the called member, the synthetic $default bridge, reached by its JVM name.
 */
public final class j0_2 {
    private static final MethodHandle WEIGHT_DEFAULT = RealMember.ofStatic(RowScope.class, "weight$default",
            Modifier.class, RowScope.class, Modifier.class, float.class, boolean.class, int.class, Object.class);

    private j0_2() {
    }

    /** RowScope.weight$default(scope, modifier, weight, fill, mask, marker) */
    public static Modifier a(RowScope scope, Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return (Modifier) RealMember.call(WEIGHT_DEFAULT, scope, modifier, weight, fill, mask, marker);
    }
}
