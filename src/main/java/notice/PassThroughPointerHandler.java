/*
 * Supplies a pointer-input block whose tap callback does nothing, so g0_2.k gets a no-op for taps.
 * ReportNoticeDialogKt keeps one shared instance and passes it with its card modifier.
 */
package notice;


import kotlin.jvm.functions.Function2;

import fc.b_2;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.pointer.PointerInputScope;

import w.g0_2;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The class holds no fields, so one instance can serve every caller and every pass.
 */
final class PassThroughPointerHandler implements Function2<PointerInputScope, Continuation<? super Unit>, Object> {

    public static final PassThroughPointerHandler instance = new PassThroughPointerHandler();

    /**
     * Waits in g0_2.k with consumeTap as the tap callback. The marker from kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is returned
     * unchanged so the call can resume; otherwise it returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(PointerInputScope $this$pointerInput, Continuation<? super Unit> $completion) {
        Object result = g0_2.k(
                $this$pointerInput,
                null,
                null,
                null,
                (Function1<Offset, Unit>) offset -> consumeTap(offset),
                $completion,
                7,
                null
        );

        Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (result == COROUTINE_SUSPENDED) {
            return result;
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Ignores offset and returns kotlin.Unit.INSTANCE, so a tap gets no action of its own.
     */
    private static final Unit consumeTap(Offset offset) {
        return kotlin.Unit.INSTANCE;
    }
}
