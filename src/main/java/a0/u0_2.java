package a0;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

/**
 * Stands for androidx.compose.foundation.layout.WindowInsetsPadding_androidKt (R8-minified
 * name); holds only the called members.
 */
public final class u0_2 {
    private u0_2() {
    }

    /** WindowInsetsPadding_androidKt.navigationBarsPadding(modifier) */
    public static Modifier a(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }

    /** WindowInsetsPadding_androidKt.safeDrawingPadding(modifier) */
    public static Modifier b(Modifier modifier) {
        return WindowInsetsPadding_androidKt.safeDrawingPadding(modifier);
    }

    /** WindowInsetsPadding_androidKt.statusBarsPadding(modifier) */
    public static Modifier c(Modifier modifier) {
        return WindowInsetsPadding_androidKt.statusBarsPadding(modifier);
    }
}
