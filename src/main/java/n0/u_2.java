package n0;

import java.lang.invoke.MethodHandle;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import minified.RealMember;

/**
 * Stands for androidx.compose.material3.IconKt (R8-minified name); holds only the called member,
 * a composable whose JVM name has '-', reached by that name.
 */
public final class u_2 {
    private static final MethodHandle ICON = RealMember.ofStatic(IconKt.class, "Icon-ww6aTOc", void.class, Painter.class, String.class,
            Modifier.class, long.class, Composer.class, int.class, int.class);

    private u_2() {
    }

    /** IconKt.Icon-ww6aTOc(painter, contentDescription, modifier, tint, composer, changed, defaults) */
    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        RealMember.call(ICON, painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
