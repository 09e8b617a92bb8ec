package l2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;

/** Stands for androidx.compose.ui.text.TextMeasurerHelperKt (R8-minified name); holds only the called member. */
public final class c3_2 {
    private c3_2() {
    }

    /** TextMeasurerHelperKt.rememberTextMeasurer(cacheSize, composer, changed, defaults) */
    public static TextMeasurer a(int cacheSize, Composer composer, int changed, int defaults) {
        return TextMeasurerHelperKt.rememberTextMeasurer(cacheSize, composer, changed, defaults);
    }
}
