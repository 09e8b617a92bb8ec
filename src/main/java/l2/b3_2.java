package l2;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Stands for androidx.compose.ui.text.TextMeasurer (R8-minified name), for its static member only;
 * where the code names the type it uses TextMeasurer. The member is the synthetic $default bridge
 * of measure-wNUYSr0, through MinifiedCalls.kt.
 */
public final class b3_2 {
    private b3_2() {
    }

    /** TextMeasurer.measure-wNUYSr0$default(measurer, text, style, overflow, softWrap, maxLines, constraints, layoutDirection, density, fontFamilyResolver, skipCache, mask, marker) */
    public static TextLayoutResult b(TextMeasurer measurer, String text, TextStyle style, int overflow, boolean softWrap, int maxLines,
            long constraints, LayoutDirection layoutDirection, Density density, FontFamily.Resolver fontFamilyResolver, boolean skipCache,
            int mask, Object marker) {
        return MinifiedCalls.measureDefault(measurer, text, style, overflow, softWrap, maxLines, constraints, layoutDirection, density,
                fontFamilyResolver, skipCache, mask);
    }
}
