package j1;

import java.lang.invoke.MethodHandle;

import androidx.compose.ui.graphics.ColorKt;

import minified.RealMember;

/**
 * Stands for androidx.compose.ui.graphics.ColorKt (R8-minified name); holds only the called
 * members (the synthetic $default bridge by its JVM name).
 */
public final class q1_2 {
    private static final MethodHandle COLOR_DEFAULT = RealMember.ofStatic(ColorKt.class, "Color$default",
            long.class, int.class, int.class, int.class, int.class, int.class, Object.class);

    private q1_2() {
    }

    /** ColorKt.Color(argb) */
    public static long d(long argb) {
        return ColorKt.Color(argb);
    }

    /** ColorKt.Color$default(red, green, blue, alpha, mask, marker) */
    public static long e(int red, int green, int blue, int alpha, int mask, Object marker) {
        return (Long) RealMember.call(COLOR_DEFAULT, red, green, blue, alpha, mask, marker);
    }
}
