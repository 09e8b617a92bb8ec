package graphics;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Stands for androidx.compose.ui.graphics.ColorKt under the renamed class the decompiled theme
 * code names; holds only the called members.
 */
public final class BaseLoader {
    private BaseLoader() {
    }

    /** ColorKt.Color(argb) with the colour as a long */
    public static long fromLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color(argb) with the colour as an int */
    public static long fromInt(int argb) {
        return ColorKt.Color(argb);
    }
}
