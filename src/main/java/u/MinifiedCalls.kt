@file:JvmName("MinifiedCalls")

package u

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Kotlin calls of members whose JVM names Java cannot write, for the minified-name shims f_2 and
// r0_2.

/** BorderKt.border-xT4_qwU(modifier, width, color, shape) */
fun borderDp(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(Dp(width), Color(color.toULong()), shape)

// The $default bridges of f_2 and r0_2: a set bit in mask leaves that parameter to the library's
// default.

/** BorderKt.border-xT4_qwU$default(modifier, width, color, shape, mask): bit 4 leaves shape to its default. */
fun borderDpDefault(modifier: Modifier, width: Float, color: Long, shape: Shape?, mask: Int): Modifier =
    if (mask and 4 != 0) modifier.border(Dp(width), Color(color.toULong()))
    else modifier.border(Dp(width), Color(color.toULong()), shape!!)

/**
 * ScrollKt.verticalScroll$default(modifier, state, enabled, flingBehavior, reverseScrolling, mask): bits
 * 2, 4 and 8 leave enabled, flingBehavior and reverseScrolling to their defaults (true, null, false).
 */
fun verticalScrollDefault(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?,
    reverseScrolling: Boolean, mask: Int): Modifier = modifier.verticalScroll(
    state,
    enabled = if (mask and 2 != 0) true else enabled,
    flingBehavior = if (mask and 4 != 0) null else flingBehavior,
    reverseScrolling = if (mask and 8 != 0) false else reverseScrolling
)
