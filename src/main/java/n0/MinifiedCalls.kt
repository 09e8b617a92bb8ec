/*
 * Wraps material3 composables in Kotlin functions with plain JVM names, so that the shim classes
 * can call them as static methods of a class named MinifiedCalls. Each wrapper forwards every
 * argument by position to the real composable and adds nothing of its own. Any default is worked
 * out inside the wrapper, in the caller's composition, and then passed on explicitly.
 */
@file:JvmName("MinifiedCalls")

package n0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.DialogProperties

// Kotlin calls of the material3 composables that the minified-name shims c_2, k0_2, o_2, u_2 and
// u0_2 stand for (their JVM names have '-'). Each has the parameters and defaults of the real one, so
// Java calls it as it calls that one: with the composer, the changed flags and the defaults mask.
// Colours and text units travel as their packed longs, Dp values as floats, a FAB position and a
// text overflow as ints.

/** AndroidAlertDialog_androidKt.AlertDialog-Oix01E0(onDismissRequest, confirmButton, modifier, ..., properties) */
@Composable
@JvmName("alertDialog")
fun alertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties(),
) {
    // Arguments go by position, so this order must match AlertDialog's parameters exactly. A swap
    // would compile without complaint wherever two neighbours share a type, such as the four Color
    // arguments or the lambda slots. Only onDismissRequest and confirmButton have no default, so
    // every caller has to supply them.
    AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, tonalElevation, properties)
}

/** ScaffoldKt.Scaffold-TvnljyQ(modifier, topBar, bottomBar, ..., content) */
@Composable
@JvmName("scaffold")
fun scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Defaults are evaluated left to right. contentColor's default therefore sees the
    // containerColor already chosen. If a caller passes surface as containerColor and leaves
    // contentColor to its default, contentColorFor gives the scheme's matching onSurface. A colour
    // outside the scheme falls back to the surrounding content colour.
    Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
        contentColor, contentWindowInsets, content)
}

/** DividerKt.HorizontalDivider-9IZ8Weo(modifier, thickness, color) */
@Composable
@JvmName("horizontalDivider")
fun horizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    // Thickness and colour both come from DividerDefaults when left out, and the colour is read
    // from the current theme at composition time.
    HorizontalDivider(modifier, thickness, color)
}

/** IconKt.Icon-ww6aTOc(painter, contentDescription, modifier, tint) */
@Composable
@JvmName("icon")
fun icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // A tint left out takes LocalContentColor.current, so the icon follows the colour of the
    // surrounding content. Passing Color.Unspecified as tint draws the painter with no colour
    // filter.
    Icon(painter, contentDescription, modifier, tint)
}

/** TextKt.Text--4IGK_g(text, modifier, color, ..., style) */
@Composable
@JvmName("text")
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // This is the String overload, and onTextLayout may be null here. Both overloads share the JVM
    // name text. They stay distinct because their first parameter types differ, and because the
    // other overload has the extra inlineContent parameter. When color is Unspecified, Text uses
    // the style's colour, and if that is also unspecified, it uses LocalContentColor.
    Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

/** TextKt.Text-IbK3jfQ(text, modifier, color, ..., inlineContent, onTextLayout, style) */
@Composable
@JvmName("text")
fun text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // This is the AnnotatedString overload. Here onTextLayout is not nullable and defaults to an
    // empty lambda. inlineContent maps ids used in the annotated text to composables, and the
    // default empty map places none.
    Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style)
}
