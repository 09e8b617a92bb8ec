package l1;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

/**
 * Stands for the static part of androidx.compose.ui.graphics.drawscope.DrawScope (R8-minified
 * name); holds only the called member, the synthetic $default bridge, through MinifiedCalls.kt.
 */
public final class f_2 {
    private f_2() {
    }

    /** DrawScope.drawRoundRect-u-Aw5IA$default(scope, color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode, mask, marker) */
    public static void n(DrawScope scope, long color, long topLeft, long size, long cornerRadius, DrawStyle style, float alpha,
            ColorFilter colorFilter, int blendMode, int mask, Object marker) {
        MinifiedCalls.drawRoundRectDefault(scope, color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode, mask);
    }
}
