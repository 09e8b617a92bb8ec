@file:JvmName("MinifiedCalls")

package a0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

// Kotlin calls of the $default bridges that the minified-name shims h_2 and j0_2 stand for. A set
// bit in mask leaves that parameter to the library's default (weight is bit 1, fill bit 2).

/** ColumnScope.weight$default(scope, modifier, weight, fill, mask) */
fun columnWeightDefault(scope: ColumnScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int): Modifier =
    with(scope) { if (mask and 2 != 0) modifier.weight(weight) else modifier.weight(weight, fill) }

/** RowScope.weight$default(scope, modifier, weight, fill, mask) */
fun rowWeightDefault(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int): Modifier =
    with(scope) { if (mask and 2 != 0) modifier.weight(weight) else modifier.weight(weight, fill) }
