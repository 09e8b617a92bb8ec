package l1;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

import minified.RealMember;

/**
 * Stands for the static part of androidx.compose.ui.graphics.drawscope.DrawScope (R8-minified
 * name); holds only the called member, the synthetic $default bridge, reached by its JVM name.
 */
public final class f_2 {
    private static final MethodHandle DRAW_ROUND_RECT_DEFAULT = RealMember.ofStatic(DrawScope.class, "drawRoundRect-u-Aw5IA$default",
            void.class, DrawScope.class, long.class, long.class, long.class, long.class, DrawStyle.class, float.class,
            ColorFilter.class, int.class, int.class, Object.class);

    private f_2() {
    }

    /** DrawScope.drawRoundRect-u-Aw5IA$default(scope, color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode, mask, marker) */
    public static void n(DrawScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, float alpha,
            ColorFilter colorFilter, int blendMode, int mask, Object marker) {
        RealMember.call(DRAW_ROUND_RECT_DEFAULT, scope, color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode, mask, marker);
    }
}
