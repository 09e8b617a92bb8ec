/*
 * Turns a block that takes a SequenceScope into an iterator or a sequence.
 */
package util.sequence;


import java.util.Iterator;

class SequenceBuilder {

    public static <T> Iterator<T> buildIterator( oc.p_2<? super SequenceScope<? super T>, ? super  ec.e_2<? super d0_2>, ? extends Object> block) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        // The coroutine object is itself the returned iterator and is passed twice to fc.b_2.a,
        // whose result becomes its next step.
        BuilderCoroutine coroutine= new BuilderCoroutine<T>();
        coroutine.setNextStep(fc.b_2.a(block,coroutine,coroutine));
        return coroutine;
    }

    public static <T> Sequence<T> buildSequence( final oc.p_2<? super SequenceScope<? super T>, ? super  ec.e_2<? super d0_2>, ? extends Object> block) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        return new Sequence<T>() {
            // Each iterator() call asks SequenceIterator.buildIterator for a new iterator over the
            // same block.
            public Iterator<T> iterator() {
                return SequenceIterator.buildIterator(block);
            }
        };
    }

}
