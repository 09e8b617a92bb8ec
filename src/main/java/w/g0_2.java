package w;

import java.lang.invoke.MethodHandle;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import minified.RealMember;

/**
 * Stands for androidx.compose.foundation.gestures.TapGestureDetectorKt (R8-minified name); holds
 * only the called member, the synthetic $default bridge, reached by its JVM name.
 */
public final class g0_2 {
    private static final MethodHandle DETECT_TAP_GESTURES_DEFAULT = RealMember.ofStatic(TapGestureDetectorKt.class,
            "detectTapGestures$default", Object.class, PointerInputScope.class, Function1.class, Function1.class, Function3.class,
            Function1.class, Continuation.class, int.class, Object.class);

    private g0_2() {
    }

    /** TapGestureDetectorKt.detectTapGestures$default(scope, onDoubleTap, onLongPress, onPress, onTap, continuation, mask, marker) */
    public static Object k(PointerInputScope scope, Function1<?, ?> onDoubleTap, Function1<?, ?> onLongPress, Function3<?, ?, ?, ?> onPress,
            Function1<?, ?> onTap, Continuation<?> continuation, int mask, Object marker) {
        return RealMember.call(DETECT_TAP_GESTURES_DEFAULT, scope, onDoubleTap, onLongPress, onPress, onTap, continuation, mask, marker);
    }
}
