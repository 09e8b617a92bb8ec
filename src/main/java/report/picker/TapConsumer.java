/*
 * Provides the pointer handler that PickerSheetContent remembers for the sheet: one shared
 * instance whose tap callback does nothing.
 */
package report.picker;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

// Swallows taps on the sheet so they do not reach the dismissing scrim behind it.
final class TapConsumer implements Function2<PointerInputScope, Continuation<? super Unit>, Object> {
    /**
     * Stateless, so one shared instance serves every sheet.
     */
    public static final TapConsumer INSTANCE = new TapConsumer();

    /**
     * Ignores the tap position; the tap is taken and nothing else happens.
     */
    private static final Unit onTap(Offset offset) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        Object objK = w.g0_2.k(pointerInputScope, null, null, null, (Function1<Offset, Unit>) offset -> onTap(offset), continuation, 7, null);
        // The COROUTINE_SUSPENDED marker must be passed up unchanged so the caller suspends; any
        // other result means the call finished, and Unit is returned.
        return objK == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objK : Unit.INSTANCE;
    }
}
