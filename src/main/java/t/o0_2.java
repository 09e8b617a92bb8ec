package t;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Stands for androidx.compose.animation.core.InfiniteTransitionKt (R8-minified name); holds only the called members. */
public final class o0_2 {
    private o0_2() {
    }

    /** InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults) */
    public static State<Float> a(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec<Float> animationSpec,
            String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults);
    }

    /** InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, defaults) */
    public static InfiniteTransition c(String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, defaults);
    }
}
