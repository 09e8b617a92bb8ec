package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stands for androidx.compose.material3.DividerKt (R8-minified name); holds only the called
 * member, a composable whose JVM name has '-', through the composable of the same parameters in
 * MinifiedCalls.kt.
 */
public final class o_2 {
    private o_2() {
    }

    /** DividerKt.HorizontalDivider-9IZ8Weo(modifier, thickness, color, composer, changed, defaults) */
    public static void a(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        MinifiedCalls.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
