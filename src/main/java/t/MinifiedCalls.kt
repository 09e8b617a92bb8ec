@file:JvmName("MinifiedCalls")

package t

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

// Kotlin calls of the $default bridges that the minified-name shim k_2 stands for. A set bit in
// mask leaves that parameter to the library's default. A StartOffset travels as its packed long.

/**
 * AnimationSpecKt.infiniteRepeatable-9IiC70o$default(animation, repeatMode, initialStartOffset, mask): bits
 * 2 and 4 leave repeatMode and initialStartOffset to their defaults (Restart, StartOffset(0)).
 */
@JvmName("infiniteRepeatableDefault")
fun <T> infiniteRepeatableDefault(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode?,
    initialStartOffset: StartOffset, mask: Int): InfiniteRepeatableSpec<T> = infiniteRepeatable(
    animation,
    if (mask and 2 != 0) RepeatMode.Restart else repeatMode!!,
    if (mask and 4 != 0) StartOffset(0) else initialStartOffset
)

/**
 * AnimationSpecKt.tween$default(durationMillis, delayMillis, easing, mask): bits 1, 2 and 4 leave each to
 * its default (AnimationConstants.DefaultDurationMillis, 0, FastOutSlowInEasing).
 */
fun <T> tweenDefault(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(
    if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
    if (mask and 2 != 0) 0 else delayMillis,
    if (mask and 4 != 0) FastOutSlowInEasing else easing!!
)
