package fc;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Stands for kotlin.coroutines.intrinsics.IntrinsicsKt (R8-minified name); holds only the called
 * members.
 */
public final class b_2 {
    private b_2() {
    }

    /** IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion) */
    public static <R, T> Continuation<Unit> a(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver,
            Continuation<? super T> completion) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

}
