package n0;

import java.lang.invoke.MethodHandle;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import minified.RealMember;

/**
 * Stands for androidx.compose.material3.DividerKt (R8-minified name); holds only the called
 * member, a composable whose JVM name has '-', reached by that name.
 */
public final class o_2 {
    private static final MethodHandle HORIZONTAL_DIVIDER = RealMember.ofStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo", void.class,
            Modifier.class, float.class, long.class, Composer.class, int.class, int.class);

    private o_2() {
    }

    /** DividerKt.HorizontalDivider-9IZ8Weo(modifier, thickness, color, composer, changed, defaults) */
    public static void a(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        RealMember.call(HORIZONTAL_DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }
}
