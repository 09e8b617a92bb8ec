package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Stands for androidx.compose.material3.IconKt (R8-minified name); holds only the called member,
 * a composable whose JVM name has '-', through the composable of the same parameters in
 * MinifiedCalls.kt.
 */
public final class u_2 {
    private u_2() {
    }

    /** IconKt.Icon-ww6aTOc(painter, contentDescription, modifier, tint, composer, changed, defaults) */
    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        MinifiedCalls.icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
