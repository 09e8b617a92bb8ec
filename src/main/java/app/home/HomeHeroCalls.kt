@file:JvmName("HomeHeroCalls")

package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Library members that HomeHero.java calls but Java cannot name (their JVM names carry '-' or are
// $default bridges). Dp values travel as their float value, Color as its packed long, and the
// sizes as the packed long the library keeps (width in the high 32 bits, height in the low).

/** Modifier.background(color) with the default RectangleShape. */
fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

/** Modifier.height(height) */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** Modifier.heightIn(min = min), max left unspecified. */
fun heightIn(modifier: Modifier, min: Float): Modifier = modifier.heightIn(min = Dp(min))

/** Modifier.width(width) */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

/** Modifier.padding(horizontal, vertical) */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

/** BoxWithConstraintsScope.maxWidth */
fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

/** Density.roundToPx(dp) */
fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

/** Density.toDp(px) */
fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

/** Painter.intrinsicSize, packed as Size packs it (float bits of width and height). */
fun intrinsicSize(painter: Painter): Long {
    val size = painter.intrinsicSize
    return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)
}

/** TextLayoutResult.size, packed as IntSize packs it (width and height in pixels). */
fun size(layout: TextLayoutResult): Long = (layout.size.width.toLong() shl 32) or (layout.size.height.toLong() and 0xffffffffL)
