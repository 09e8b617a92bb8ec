@file:JvmName("NoticeDialogCalls")

package notice

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

// Library members the notice dialog (Java) reads that Java cannot name (JVM names with '-'):
// colours travel as their packed long, text units as their packed long.

/** ColorScheme.surface */
fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

/** TextStyle.fontSize (a TextUnit: a long in Java) */
@JvmName("fontSize")
fun fontSize(style: TextStyle): TextUnit = style.fontSize

/** TextStyle.lineHeight (a TextUnit: a long in Java) */
@JvmName("lineHeight")
fun lineHeight(style: TextStyle): TextUnit = style.lineHeight
