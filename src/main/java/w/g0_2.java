package w;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stands for androidx.compose.foundation.gestures.TapGestureDetectorKt (R8-minified name); holds
 * only the called member, the synthetic $default bridge, through MinifiedCalls.kt.
 */
public final class g0_2 {
    private g0_2() {
    }

    /** TapGestureDetectorKt.detectTapGestures$default(scope, onDoubleTap, onLongPress, onPress, onTap, continuation, mask, marker) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object k(PointerInputScope scope, Function1<?, ?> onDoubleTap, Function1<?, ?> onLongPress, Function3<?, ?, ?, ?> onPress,
            Function1<?, ?> onTap, Continuation<?> continuation, int mask, Object marker) {
        return MinifiedCalls.detectTapGesturesDefault(scope, (Function1) onDoubleTap, (Function1) onLongPress, (Function3) onPress,
                (Function1) onTap, mask, (Continuation) continuation);
    }
}
