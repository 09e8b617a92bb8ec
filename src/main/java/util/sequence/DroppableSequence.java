package util.sequence;

import kotlin.sequences.Sequence;

/**
 * A sequence that can drop leading elements by returning a new sequence.
 */
public interface DroppableSequence<T> extends Sequence<T> {

    /**
     * Returns a sequence which contains all elements
     * except first [n] elements.
     */
    Sequence<T> drop(int n);
}
