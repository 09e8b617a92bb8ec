@file:JvmName("MinifiedCalls")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Kotlin calls of members whose JVM names Java cannot write (names with '-'), for the
// minified-name shims beside this file. Dp values arrive as their float value.

/** SizeKt.height-3ABfNKs(modifier, height) */
fun heightDp(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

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
