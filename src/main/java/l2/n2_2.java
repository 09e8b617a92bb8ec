package l2;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.PlatformSpanStyle;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;

/**
 * Stands for androidx.compose.ui.text.SpanStyle (R8-minified name), for its static member only;
 * where the code names the type it uses SpanStyle. The member is the synthetic $default bridge of
 * copy-GSF8kmg, through MinifiedCalls.kt: a set mask bit keeps that property of the style.
 */
public final class n2_2 {
    private n2_2() {
    }

    /** SpanStyle.copy-GSF8kmg$default(style, color, fontSize, ..., drawStyle, mask, marker) */
    public static SpanStyle b(SpanStyle style, long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
            FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing,
            BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background,
            TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle, DrawStyle drawStyle, int mask, Object marker) {
        return MinifiedCalls.copyDefault(style, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, platformStyle,
                drawStyle, mask);
    }
}
