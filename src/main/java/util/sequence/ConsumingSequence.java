/*
 * SequencesKt.constrainOnce uses this to make a sequence single-pass; a second iterator() call
 * fails with IllegalStateException.
 */
package util.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

// Hands out the wrapped sequence only once.
public final class ConsumingSequence<T> implements Sequence<T> {

    private final AtomicReference<Sequence<T>> sequenceRef;

    @SuppressWarnings("unchecked")
    public ConsumingSequence(Sequence<? extends T> sequence) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "sequence");
        sequenceRef = new AtomicReference<Sequence<T>>((Sequence<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet swaps in null atomically, so even with concurrent callers exactly one receives
        // the sequence and every later call throws.
        Sequence<T> sequence = sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }

        return sequence.iterator();
    }
}
