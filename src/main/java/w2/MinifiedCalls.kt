@file:JvmName("MinifiedCalls")

package w2

import androidx.compose.ui.text.style.TextAlign

// Kotlin calls of TextAlign members whose JVM names Java cannot write (names with '-'), for the
// minified-name shim j_2. A TextAlign travels as its int value.

/** TextAlign.box-impl(value): the TextAlign object holding value. */
@JvmName("boxTextAlign")
fun boxTextAlign(value: TextAlign): TextAlign? = value

/** TextAlign.Companion.getCenter-e0LSkKk() */
fun centerTextAlign(): TextAlign = TextAlign.Center
