package t;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;

/**
 * Stands for androidx.compose.animation.core.AnimationSpecKt (R8-minified name); holds only the
 * called members, synthetic $default bridges, through MinifiedCalls.kt.
 */
public final class k_2 {
    private k_2() {
    }

    /** AnimationSpecKt.infiniteRepeatable-9IiC70o$default(animation, repeatMode, initialStartOffset, mask, marker) */
    public static <T> InfiniteRepeatableSpec<T> e(DurationBasedAnimationSpec<T> animation, RepeatMode repeatMode, long initialStartOffset,
            int mask, Object marker) {
        return MinifiedCalls.infiniteRepeatableDefault(animation, repeatMode, initialStartOffset, mask);
    }

    /** AnimationSpecKt.tween$default(durationMillis, delayMillis, easing, mask, marker) */
    public static <T> TweenSpec<T> i(int durationMillis, int delayMillis, Easing easing, int mask, Object marker) {
        return MinifiedCalls.tweenDefault(durationMillis, delayMillis, easing, mask);
    }
}
