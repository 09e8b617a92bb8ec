/*
 * Receiver for sequence blocks; yieldValue takes its continuation explicitly and returns Object.
 */
package util.sequence;

import kotlin.Unit;

public  abstract  class SequenceScope<T> {
    public  abstract Object yieldValue(T value,
            kotlin.coroutines.Continuation<? super Unit> coroutineContinuation);
}
