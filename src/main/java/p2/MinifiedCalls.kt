@file:JvmName("MinifiedCalls")

package p2

import androidx.compose.ui.text.font.FontStyle

// Kotlin calls of FontStyle members whose JVM names Java cannot write (names with '-'), for the
// minified-name shim x_2. A FontStyle travels as its int value.

/** FontStyle.box-impl(value): the FontStyle object holding value. */
@JvmName("boxFontStyle")
fun boxFontStyle(value: FontStyle): FontStyle? = value

/** FontStyle.Companion.getItalic-_-LCdwA() */
fun italicFontStyle(): FontStyle = FontStyle.Italic
