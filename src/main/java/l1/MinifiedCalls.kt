@file:JvmName("MinifiedCalls")

package l1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// Kotlin call of the $default bridge that the minified-name shim f_2 stands for. Colours, offsets,
// sizes and corner radii travel as their packed longs, a blend mode as its int: a parameter of
// those types is that value on the JVM.

/**
 * DrawScope.drawRoundRect-u-Aw5IA$default(scope, color, topLeft, size, cornerRadius, style, alpha,
 * colorFilter, blendMode, mask): a set bit leaves that parameter to its default (topLeft 2, size 4,
 * cornerRadius 8, style 16, alpha 32, colorFilter 64, blendMode 128). The default size is worked out
 * inside DrawScope, so that bit picks the call without size.
 */
@JvmName("drawRoundRectDefault")
fun drawRoundRectDefault(scope: DrawScope, color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius,
    style: DrawStyle?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode, mask: Int) {
    val givenTopLeft = if (mask and 2 != 0) Offset.Zero else topLeft
    val givenCornerRadius = if (mask and 8 != 0) CornerRadius.Zero else cornerRadius
    val givenStyle = if (mask and 16 != 0) Fill else style!!
    val givenAlpha = if (mask and 32 != 0) 1.0f else alpha
    val givenColorFilter = if (mask and 64 != 0) null else colorFilter
    val givenBlendMode = if (mask and 128 != 0) DrawScope.DefaultBlendMode else blendMode
    if (mask and 4 != 0) {
        scope.drawRoundRect(color, givenTopLeft, cornerRadius = givenCornerRadius, style = givenStyle, alpha = givenAlpha,
            colorFilter = givenColorFilter, blendMode = givenBlendMode)
    } else {
        scope.drawRoundRect(color, givenTopLeft, size, givenCornerRadius, givenStyle, givenAlpha, givenColorFilter, givenBlendMode)
    }
}
