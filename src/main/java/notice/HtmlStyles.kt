@file:JvmName("HtmlStyles")

package notice

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/*
 * The notice parser's inline styles. SpanStyle's constructor with defaults and its copy are not
 * callable from Java; these hand on to them.
 */

/** A SpanStyle with only the given parts set (null leaves a part unset). */
@JvmName("spanStyle")
fun spanStyle(color: Color?, fontWeight: FontWeight?, fontStyle: FontStyle?, textDecoration: TextDecoration?): SpanStyle =
    SpanStyle(
        color = color ?: Color.Unspecified,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
    )

/** [style] with its color replaced by [color]. */
@JvmName("withColor")
fun withColor(style: SpanStyle, color: Color?): SpanStyle = style.copy(color = color ?: Color.Unspecified)
