package t;

import java.lang.invoke.MethodHandle;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;

import minified.RealMember;

/**
 * Stands for androidx.compose.animation.core.AnimationSpecKt (R8-minified name); holds only the
 * called members, synthetic $default bridges reached by their JVM names.
 */
public final class k_2 {
    private static final MethodHandle INFINITE_REPEATABLE_DEFAULT = RealMember.ofStatic(AnimationSpecKt.class,
            "infiniteRepeatable-9IiC70o$default", InfiniteRepeatableSpec.class, DurationBasedAnimationSpec.class, RepeatMode.class,
            long.class, int.class, Object.class);
    private static final MethodHandle TWEEN_DEFAULT = RealMember.ofStatic(AnimationSpecKt.class, "tween$default", TweenSpec.class,
            int.class, int.class, Easing.class, int.class, Object.class);

    private k_2() {
    }

    /** AnimationSpecKt.infiniteRepeatable-9IiC70o$default(animation, repeatMode, initialStartOffset, mask, marker) */
    @SuppressWarnings("unchecked")
    public static <T> InfiniteRepeatableSpec<T> e(DurationBasedAnimationSpec<T> animation, RepeatMode repeatMode, long initialStartOffset,
            int mask, Object marker) {
        return (InfiniteRepeatableSpec<T>) RealMember.call(INFINITE_REPEATABLE_DEFAULT, animation, repeatMode, initialStartOffset, mask, marker);
    }

    /** AnimationSpecKt.tween$default(durationMillis, delayMillis, easing, mask, marker) */
    @SuppressWarnings("unchecked")
    public static <T> TweenSpec<T> i(int durationMillis, int delayMillis, Easing easing, int mask, Object marker) {
        return (TweenSpec<T>) RealMember.call(TWEEN_DEFAULT, durationMillis, delayMillis, easing, mask, marker);
    }
}
