package t;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Stands for androidx.compose.animation.core.EasingKt (R8-minified name); holds only the called member. */
public final class e0_2 {
    private e0_2() {
    }

    /** EasingKt.getLinearEasing() */
    public static Easing d() {
        return EasingKt.getLinearEasing();
    }
}
