@file:JvmName("MinifiedCalls")

package j1

import androidx.compose.ui.graphics.Color

// Kotlin calls of members whose JVM names Java cannot write, for the minified-name shims p1_2 and
// q1_2 (and graphics.Loadable through p1_2). A Color travels as its packed long.

/** Color.box-impl(value): the Color object holding value. */
fun boxColor(value: Long): Color? = Color(value.toULong())

/** Color.equals-impl0(first, second) */
fun colorEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

/** Color.hashCode-impl(value) */
fun colorHashCode(value: Long): Int = Color(value.toULong()).hashCode()

/** Color.toString-impl(value) */
fun colorToString(value: Long): String = Color(value.toULong()).toString()

/** Color.Companion.getUnspecified-0d7_KjU() */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

/** Color.Companion.getWhite-0d7_KjU() */
fun whiteColor(): Long = Color.White.value.toLong()

/** ColorKt.Color$default(red, green, blue, alpha, mask): bit 8 leaves alpha to its default. */
fun colorDefault(red: Int, green: Int, blue: Int, alpha: Int, mask: Int): Long =
    (if (mask and 8 != 0) Color(red, green, blue) else Color(red, green, blue, alpha)).value.toLong()
