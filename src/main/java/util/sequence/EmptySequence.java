/*
 * A stateless singleton sequence with no elements, whose iterator is Kotlin's shared empty
 * iterator.
 */
package util.sequence;


import java.util.Iterator;
import kotlin.sequences.Sequence;

final class EmptySequence implements Sequence, DroppableSequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {
    }


    @Override
    public Iterator iterator() {
        return kotlin.collections.EmptyIterator.INSTANCE;
    }

    @Override
    public EmptySequence drop(int n) {
        return INSTANCE;
    }
}
