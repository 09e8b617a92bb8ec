@file:JvmName("MinifiedCalls")

package u

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Kotlin call of a member whose JVM name Java cannot write, for the minified-name shim f_2.

/** BorderKt.border-xT4_qwU(modifier, width, color, shape) */
fun borderDp(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(Dp(width), Color(color.toULong()), shape)
