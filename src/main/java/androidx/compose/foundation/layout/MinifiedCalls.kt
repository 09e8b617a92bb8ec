@file:JvmName("MinifiedCalls")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Kotlin calls of members whose JVM names Java cannot write (names with '-'), for the
// minified-name shims beside this file. Dp values arrive as their float value.

/** SizeKt.size-3ABfNKs(modifier, size) */
fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

/** SizeKt.size-VpY3zN4(modifier, width, height) */
fun sizeDp(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

/** SizeKt.width-3ABfNKs(modifier, width) */
fun widthDp(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

/** PaddingKt.padding-3ABfNKs(modifier, all) */
fun paddingDp(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/** PaddingKt.padding-VpY3zN4(modifier, horizontal, vertical) */
fun paddingDp(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

/** Arrangement.spacedBy-0680j_4(space) */
fun spacedByDp(arrangement: Arrangement, space: Float): Arrangement.HorizontalOrVertical = arrangement.spacedBy(Dp(space))

// The $default bridges: a set bit in mask leaves that parameter to the library's default.

/** SizeKt.fillMaxSize$default(modifier, fraction, mask): bit 1 leaves fraction to its default. */
fun fillMaxSizeDefault(modifier: Modifier, fraction: Float, mask: Int): Modifier =
    if (mask and 1 != 0) modifier.fillMaxSize() else modifier.fillMaxSize(fraction)

/** SizeKt.fillMaxWidth$default(modifier, fraction, mask): bit 1 leaves fraction to its default. */
fun fillMaxWidthDefault(modifier: Modifier, fraction: Float, mask: Int): Modifier =
    if (mask and 1 != 0) modifier.fillMaxWidth() else modifier.fillMaxWidth(fraction)

/** SizeKt.heightIn-VpY3zN4$default(modifier, min, max, mask): bits 1 and 2 leave min and max to Dp.Unspecified. */
fun heightInDpDefault(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
    min = if (mask and 1 != 0) Dp.Unspecified else Dp(min),
    max = if (mask and 2 != 0) Dp.Unspecified else Dp(max)
)

/** PaddingKt.padding-VpY3zN4$default(modifier, horizontal, vertical, mask): bits 1 and 2 leave each to 0.dp. */
fun paddingDpDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
    horizontal = if (mask and 1 != 0) 0.dp else Dp(horizontal),
    vertical = if (mask and 2 != 0) 0.dp else Dp(vertical)
)

/** PaddingKt.padding-qDBjuR0$default(modifier, start, top, end, bottom, mask): bits 1, 2, 4 and 8 leave each to 0.dp. */
fun paddingDpDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
    start = if (mask and 1 != 0) 0.dp else Dp(start),
    top = if (mask and 2 != 0) 0.dp else Dp(top),
    end = if (mask and 4 != 0) 0.dp else Dp(end),
    bottom = if (mask and 8 != 0) 0.dp else Dp(bottom)
)
