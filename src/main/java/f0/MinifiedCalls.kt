@file:JvmName("MinifiedCalls")

package f0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

// Kotlin call of a member whose JVM name Java cannot write.

/** RoundedCornerShapeKt.RoundedCornerShape-0680j_4(size) */
fun roundedCornerShapeDp(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
