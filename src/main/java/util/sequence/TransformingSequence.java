/*
 * Maps each element of a wrapped sequence through a transformer lazily, one element at a time.
 */
package util.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {

    private final Sequence<T> sequence;
    private final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "sequence");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new MappedIterator();
    }

    private final class MappedIterator implements Iterator<R>, kotlin.jvm.internal.markers.KMappedMarker {

        /**
         * Taken when the mapped iterator is created, so each pass over this sequence iterates the
         * wrapped one again.
         */
        private final Iterator<T> iterator = sequence.iterator();

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public R next() {
            // The transformer runs once per next call, at the moment the element is taken; hasNext
            // never invokes it.
            return transformer.invoke(iterator.next());
        }

        @Override
        public void remove() {
            // Removal is refused because the sequence is read-only.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
