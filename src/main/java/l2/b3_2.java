package l2;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.text.TextMeasurer (R8-minified name), for its static member only;
 * where the code names the type it uses TextMeasurer. The member is the synthetic $default bridge
 * of measure-wNUYSr0, reached by its JVM name.
 */
public final class b3_2 {
    private static final MethodHandle MEASURE_DEFAULT = RealMember.ofStatic(TextMeasurer.class, "measure-wNUYSr0$default",
            TextLayoutResult.class, TextMeasurer.class, String.class, TextStyle.class, int.class, boolean.class, int.class,
            long.class, LayoutDirection.class, Density.class, FontFamily.Resolver.class, boolean.class, int.class, Object.class);

    private b3_2() {
    }

    /** TextMeasurer.measure-wNUYSr0$default(measurer, text, style, overflow, softWrap, maxLines, constraints, layoutDirection, density, fontFamilyResolver, skipCache, mask, marker) */
    public static TextLayoutResult b(TextMeasurer measurer, String text, TextStyle style, int overflow, boolean softWrap, int maxLines,
            long constraints, LayoutDirection layoutDirection, Density density, FontFamily.Resolver fontFamilyResolver, boolean skipCache,
            int mask, Object marker) {
        return (TextLayoutResult) RealMember.call(MEASURE_DEFAULT, measurer, text, style, overflow, softWrap, maxLines, constraints,
                layoutDirection, density, fontFamilyResolver, skipCache, mask, marker);
    }
}
