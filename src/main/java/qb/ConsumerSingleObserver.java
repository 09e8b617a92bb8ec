/*
 * Routes one success value or one error to the matching c_2 consumer, and keeps its ob.b_2 handle
 * state in the inherited AtomicReference.
 */
package qb;

import java.util.concurrent.atomic.AtomicReference;

import kb.i_2;

import lb.b_2;

import nb.c_2;

public final class ConsumerSingleObserver<T> extends AtomicReference<b_2> implements i_2<T>, b_2 {
    final c_2<? super T> successConsumer;

    final c_2<? super Throwable> errorConsumer;

    public ConsumerSingleObserver(c_2<? super T> onSuccess, c_2<? super Throwable> onError) {
        this.successConsumer = onSuccess;
        this.errorConsumer = onError;
    }

    @Override
    public void a() {
        ob.b_2.b(this);
    }

    @Override
    public void b(b_2 d) {
        ob.b_2.h(this, d);
    }

    @Override
    public boolean d() {
        return get() == ob.b_2.DISPOSED;
    }

    @Override
    public void onError(Throwable e) {
        // The reference is set to DISPOSED before the consumer runs, so d() already returns true
        // inside it. An exception from the consumer is wrapped with the original error and passed
        // to vb.a_2.k instead of being thrown.
        lazySet(ob.b_2.DISPOSED);
        try {
            errorConsumer.accept(e);
        } catch (Throwable ex) {
            mb.b_2.a(ex);
            vb.a_2.k(new mb.a_2(e, ex));
        }
    }

    @Override
    public void onSuccess(T value) {
        lazySet(ob.b_2.DISPOSED);
        try {
            successConsumer.accept(value);
        } catch (Throwable ex) {
            mb.b_2.a(ex);
            vb.a_2.k(ex);
        }
    }
}
