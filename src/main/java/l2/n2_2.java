package l2;

import java.lang.invoke.MethodHandle;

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

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.text.SpanStyle (R8-minified name), for its static member only;
 * where the code names the type it uses SpanStyle. The member is the synthetic $default bridge of
 * copy-GSF8kmg, reached by its JVM name: a set mask bit keeps that property of the style.
 */
public final class n2_2 {
    private static final MethodHandle COPY_DEFAULT = RealMember.ofStatic(SpanStyle.class, "copy-GSF8kmg$default",
            SpanStyle.class, SpanStyle.class, long.class, long.class, FontWeight.class, FontStyle.class, FontSynthesis.class,
            FontFamily.class, String.class, long.class, BaselineShift.class, TextGeometricTransform.class, LocaleList.class,
            long.class, TextDecoration.class, Shadow.class, PlatformSpanStyle.class, DrawStyle.class, int.class, Object.class);

    private n2_2() {
    }

    /** SpanStyle.copy-GSF8kmg$default(style, color, fontSize, ..., drawStyle, mask, marker) */
    public static SpanStyle b(SpanStyle style, long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
            FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing,
            BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList localeList, long background,
            TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle, DrawStyle drawStyle, int mask, Object marker) {
        return (SpanStyle) RealMember.call(COPY_DEFAULT, style, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration,
                shadow, platformStyle, drawStyle, mask, marker);
    }
}
