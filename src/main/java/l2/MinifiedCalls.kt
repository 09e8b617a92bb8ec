@file:JvmName("MinifiedCalls")

package l2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

// Kotlin calls of the $default bridges that the minified-name shims b3_2 and h3_2 stand for.
// A set bit in mask leaves that parameter to the library's default. Colours, text units and
// constraints travel as their packed longs, text aligns, directions, overflows, line breaks and
// hyphens as their ints: a parameter of those types is that value on the JVM.

/**
 * TextMeasurer.measure-wNUYSr0$default(measurer, text, style, overflow, softWrap, maxLines, constraints,
 * layoutDirection, density, fontFamilyResolver, skipCache, mask): bits 2 to 512 stand for style to
 * skipCache in that order. The measurer's own layout direction, density and font family resolver (bits
 * 64, 128, 256) are private to it, so those bits pick the call without them.
 */
@JvmName("measureDefault")
fun measureDefault(measurer: TextMeasurer, text: String, style: TextStyle?, overflow: TextOverflow, softWrap: Boolean,
    maxLines: Int, constraints: Constraints, layoutDirection: LayoutDirection?, density: Density?,
    fontFamilyResolver: FontFamily.Resolver?, skipCache: Boolean, mask: Int): TextLayoutResult {
    val s = if (mask and 2 != 0) TextStyle.Default else style!!
    val o = if (mask and 4 != 0) TextOverflow.Clip else overflow
    val w = if (mask and 8 != 0) true else softWrap
    val m = if (mask and 16 != 0) Int.MAX_VALUE else maxLines
    val c = if (mask and 32 != 0) Constraints() else constraints
    val k = if (mask and 512 != 0) false else skipCache
    return when ((mask shr 6) and 7) {
        0 -> measurer.measure(text, s, o, w, m, c, layoutDirection!!, density!!, fontFamilyResolver!!, k)
        1 -> measurer.measure(text, s, o, w, m, c, density = density!!, fontFamilyResolver = fontFamilyResolver!!, skipCache = k)
        2 -> measurer.measure(text, s, o, w, m, c, layoutDirection = layoutDirection!!, fontFamilyResolver = fontFamilyResolver!!, skipCache = k)
        3 -> measurer.measure(text, s, o, w, m, c, fontFamilyResolver = fontFamilyResolver!!, skipCache = k)
        4 -> measurer.measure(text, s, o, w, m, c, layoutDirection = layoutDirection!!, density = density!!, skipCache = k)
        5 -> measurer.measure(text, s, o, w, m, c, density = density!!, skipCache = k)
        6 -> measurer.measure(text, s, o, w, m, c, layoutDirection = layoutDirection!!, skipCache = k)
        else -> measurer.measure(text, s, o, w, m, c, skipCache = k)
    }
}

/**
 * TextStyle.copy-p1EtxEg$default(style, color, fontSize, ..., textMotion, mask): bit 1 << n leaves the
 * n-th property (color = 0 ... textMotion = 23) as the style has it, which is the default of each.
 */
@JvmName("copyDefault")
fun copyDefault(style: TextStyle, color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit,
    baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color,
    textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign, textDirection: TextDirection,
    lineHeight: TextUnit, textIndent: TextIndent?, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?, mask: Int): TextStyle = style.copy(
    color = if (mask and 0x1 != 0) style.color else color,
    fontSize = if (mask and 0x2 != 0) style.fontSize else fontSize,
    fontWeight = if (mask and 0x4 != 0) style.fontWeight else fontWeight,
    fontStyle = if (mask and 0x8 != 0) style.fontStyle else fontStyle,
    fontSynthesis = if (mask and 0x10 != 0) style.fontSynthesis else fontSynthesis,
    fontFamily = if (mask and 0x20 != 0) style.fontFamily else fontFamily,
    fontFeatureSettings = if (mask and 0x40 != 0) style.fontFeatureSettings else fontFeatureSettings,
    letterSpacing = if (mask and 0x80 != 0) style.letterSpacing else letterSpacing,
    baselineShift = if (mask and 0x100 != 0) style.baselineShift else baselineShift,
    textGeometricTransform = if (mask and 0x200 != 0) style.textGeometricTransform else textGeometricTransform,
    localeList = if (mask and 0x400 != 0) style.localeList else localeList,
    background = if (mask and 0x800 != 0) style.background else background,
    textDecoration = if (mask and 0x1000 != 0) style.textDecoration else textDecoration,
    shadow = if (mask and 0x2000 != 0) style.shadow else shadow,
    drawStyle = if (mask and 0x4000 != 0) style.drawStyle else drawStyle,
    textAlign = if (mask and 0x8000 != 0) style.textAlign else textAlign,
    textDirection = if (mask and 0x10000 != 0) style.textDirection else textDirection,
    lineHeight = if (mask and 0x20000 != 0) style.lineHeight else lineHeight,
    textIndent = if (mask and 0x40000 != 0) style.textIndent else textIndent,
    platformStyle = if (mask and 0x80000 != 0) style.platformStyle else platformStyle,
    lineHeightStyle = if (mask and 0x100000 != 0) style.lineHeightStyle else lineHeightStyle,
    lineBreak = if (mask and 0x200000 != 0) style.lineBreak else lineBreak,
    hyphens = if (mask and 0x400000 != 0) style.hyphens else hyphens,
    textMotion = if (mask and 0x800000 != 0) style.textMotion else textMotion
)
