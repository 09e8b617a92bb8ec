/*
 * Skipping happens lazily inside the iterator, and drop folds further skips into one count instead
 * of stacking wrappers.
 */
package util.sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

// Skips the first count elements of the wrapped sequence.
public final class TakeSequence<T> implements Sequence<T>, DroppableSequence<T> {

    private final Sequence<T> sequence;
    private final int count;

    public TakeSequence(Sequence<? extends T> sequence, int count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;

        // Negative counts are rejected with IllegalArgumentException; this includes a negative n
        // that reaches here through drop's wrapping branch.
        if (count < 0) {
            String message = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        // count + n goes negative on int overflow, for example count Integer.MAX_VALUE with n 1,
        // and then this sequence is wrapped with n. Otherwise the counts add: count 2 followed by
        // drop(3) gives one wrapper skipping 5.
        if ((count + n) < 0) {
            return new TakeSequence<T>(this, n);
        }

        return new TakeSequence<T>(sequence, count + n);
    }

    @Override
    public Iterator<T> iterator() {
        return new TakeIterator(this);
    }

    private final class TakeIterator implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {

        private final Iterator<T> delegate;
        private int remaining;

        TakeIterator(TakeSequence<T> takeSequenceParam) {
            delegate = takeSequenceParam.sequence.iterator();
            remaining = takeSequenceParam.count;
        }

        /**
         * Skipping runs on the first hasNext or next call, after which remaining stays 0. With
         * elements a, b, c, d and count 2 the iterator yields c then d; fewer than count elements
         * leave nothing.
         */
        private final void skipRemaining() {
            while (remaining > 0 && delegate.hasNext()) {
                delegate.next();
                remaining--;
            }
        }

        @Override
        public boolean hasNext() {
            skipRemaining();
            return delegate.hasNext();
        }

        @Override
        public T next() {
            skipRemaining();
            return delegate.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
