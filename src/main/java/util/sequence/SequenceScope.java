package util.sequence;

import ac.d0_2;

public  abstract  class SequenceScope<T> {
    /**
     * Subclasses decide how each yielded value is passed on. The result is an untyped Object.
     */
    public  abstract Object yieldValue(T value,
            ec.e_2<? super d0_2> coroutineContinuation);
}
