@file:JvmName("PrivacyDialogCalls")

package policy

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

// Library members that the privacy dialogs (Java) call but Java cannot name: JVM names with '-',
// $default bridges and composables with such names. Dp values travel as their float value and
// colours as their packed long.

/** Modifier.background(color) with the default RectangleShape. */
fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

/** Modifier.border(width, color, shape) */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(Dp(width), Color(color.toULong()), shape)

/** Modifier.padding(all) */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/** Modifier.padding(horizontal = horizontal) */
fun paddingHorizontal(modifier: Modifier, horizontal: Float): Modifier = modifier.padding(horizontal = Dp(horizontal))

/** Modifier.padding(top = top) */
fun paddingTop(modifier: Modifier, top: Float): Modifier = modifier.padding(top = Dp(top))

/** Arrangement.spacedBy(space) */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

/** ColorScheme.surface */
fun surface(colorScheme: ColorScheme): Long = colorScheme.surface.value.toLong()

/** TextStyle.copy(fontWeight = fontWeight) */
fun withFontWeight(style: TextStyle, fontWeight: FontWeight): TextStyle = style.copy(fontWeight = fontWeight)

/** material3 Text(text, color = color, style = style) */
@Composable
fun text(text: String, color: Long, style: TextStyle) {
    Text(text, color = Color(color.toULong()), style = style)
}

/** Updater(composer): the composer the node's properties are set through. */
fun updater(composer: Composer): Composer {
    Updater<Any?>(composer)
    return composer
}

/** Updater.set(value, block) */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}
