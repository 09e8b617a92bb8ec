package notice;

import ac.d0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import fc.b_2;

import oc.l_2;

import v1.o0_2;

import w.g0_2;

/**
 * Pointer handler with no fields, shared through instance. The dialog stores this one object in
 * composition.
 */
final class PassThroughPointerHandler implements PointerInputEventHandler {

    public static final PassThroughPointerHandler instance = new PassThroughPointerHandler();

    /**
     * Waits in g0_2.k with consumeTap as the tap callback. The marker from fc.b_2.e() is returned
     * unchanged so the call can resume; otherwise it returns d0_2.a.
     */
    @Override
    public final Object invoke(o0_2 $this$pointerInput, ec.e_2<? super d0_2> $completion) {
        Object result = g0_2.k(
                $this$pointerInput,
                null,
                null,
                null,
                (l_2<i1.e_2, d0_2>) offset -> consumeTap(offset),
                $completion,
                7,
                null
        );

        Object COROUTINE_SUSPENDED = b_2.e();
        if (result == COROUTINE_SUSPENDED) {
            return result;
        }

        return d0_2.a;
    }

    /**
     * Ignores the offset.
     */
    private static final d0_2 consumeTap(i1.e_2 offset) {
        return d0_2.a;
    }
}
