@file:JvmName("MinifiedCalls")

package x2

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// Kotlin calls of members whose JVM names Java cannot write (names with '-', $default bridges), for
// the minified-name shim c_2 and their callers. A Dp travels as its float value, a TextUnit, its
// TextUnitType and Constraints as their packed longs: a parameter or result of those types is that
// value on the JVM.

/** ConstraintsKt.Constraints$default(minWidth, maxWidth, minHeight, maxHeight, mask): bits 1, 2, 4 and 8 leave each to its default. */
fun constraintsDefault(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints = Constraints(
    minWidth = if (mask and 1 != 0) 0 else minWidth,
    maxWidth = if (mask and 2 != 0) Constraints.Infinity else maxWidth,
    minHeight = if (mask and 4 != 0) 0 else minHeight,
    maxHeight = if (mask and 8 != 0) Constraints.Infinity else maxHeight
)

/** Dp.box-impl(value): the Dp object holding value. */
fun boxDp(value: Float): Dp? = Dp(value)

/** Dp.compareTo-0680j_4(first, second) */
fun compareDp(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))

/** Dp.constructor-impl(value) */
fun dp(value: Float): Float = Dp(value).value

/**
 * TextUnit.getRawType-impl(packedValue), which is internal: TextUnit.type is the TextUnitType that holds
 * that raw type (its packed long).
 */
@JvmName("rawType")
fun rawType(textUnit: TextUnit): TextUnitType = textUnit.type

/** TextUnit.getValue-impl(packedValue) */
@JvmName("value")
fun value(textUnit: TextUnit): Float = textUnit.value

/**
 * TextUnitKt.checkArithmetic--R2X_6o(textUnit), which is internal: TextUnit.times runs that check first,
 * so a product by 1 (dropped) runs the same check.
 */
@JvmName("checkArithmetic")
fun checkArithmetic(textUnit: TextUnit) {
    textUnit * 1f
}
