/*
 * Passes a Java caller's modifier, key and suspending block unchanged to Compose's single-key
 * pointerInput.
 */
package v1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stands for androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (R8-minified name); holds only the called member. */
public final class y0_2 {
    private y0_2() {
    }

    /** SuspendingPointerInputFilterKt.pointerInput(modifier, key1, block) */
    public static Modifier c(Modifier modifier, Object key1,
            Function2<? super PointerInputScope, ? super Continuation<? super Unit>, ?> block) {
        // When key1 changes between recompositions, pointerInput cancels the running block and
        // starts it again. An equal key keeps the block running.
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key1, block);
    }
}
