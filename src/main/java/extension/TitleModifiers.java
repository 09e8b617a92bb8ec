package extension;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Width presets of the top bar's title, in the default-argument call form the bar uses: the title
 * either fills the bar's width or wraps its text.
 */
public final class TitleModifiers {
    private TitleModifiers() {}

    /** Fills the available width (the fraction defaults to 1). */
    public static Modifier withDefaults(Modifier modifier, Object fraction, int defaults, Object marker) {
        return SizeKt.fillMaxWidth(modifier, (defaults & 1) != 0 || fraction == null ? 1f : (Float) fraction);
    }

    /** Wraps the title's width, centred, unbounded when asked. */
    public static Modifier withOptions(Modifier modifier, Object align, Object unused1, Object unused2,
                                       boolean unbounded, boolean unused3, int defaults, Object marker) {
        return SizeKt.wrapContentWidth(modifier, Alignment.Companion.getCenterHorizontally(), unbounded);
    }
}
