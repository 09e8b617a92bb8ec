/*
 * Static helpers that create sequences: wrapping an iterator, limiting a sequence to one pass, an
 * empty singleton, and generator sequences from a seed or a seed function.
 */
package util.sequence;

import java.util.Iterator;

import oc.l_2;

class SequencesKt extends Decoder {


    public static  <T> Sequence<T> asSequence( Iterator<? extends T> iterator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterator, "<this>");
        // The same iterator is returned on every call, so constrainOnce makes a second pass fail
        // instead of silently finding it already used up.
        return constrainOnce(new Sequence<T>() {
            public Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        });
    }

    public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> sequence) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "<this>");
        // An already-constrained sequence is returned as is rather than wrapped again.
        return sequence instanceof ConsumingSequence ? (Sequence<T>) sequence : new ConsumingSequence<T>(sequence);
    }

    /**
     * Returns an empty sequence.
     */
    public static <T> Sequence<T> emptySequence() {
        return EmptySequence.INSTANCE;
    }

    /**
     * Returns an empty sequence for a null seed, otherwise a sequence
     * that starts at the seed and uses the function for the following values.
     */
    public static <T> Sequence<T> generateSequence(final T seed, l_2<? super T, ? extends T> nextFunction) {
        // The null check on nextFunction runs before the seed test, so a null function fails even
        // with a null seed.
        p_2Check(nextFunction);

        return seed == null ? EmptySequence.INSTANCE : new GeneratorSequence<T>(
                ()->(T) identity(seed),
                nextFunction
        );
    }

    private static void p_2Check(l_2<?, ?> nextFunction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
    }

    private static Object identity(Object seed) {
        return seed;
    }


   public static <T> Sequence<T> generateSeeded(
        oc.a_2<? extends T> seedFunction,
        l_2<? super T, ? extends T> nextFunction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seedFunction, "seedFunction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        // Unlike generateSequence, there is no empty shortcut here, and both arguments must be
        // non-null.
        return new GeneratorSequence<T>(seedFunction, nextFunction);
    }


}
