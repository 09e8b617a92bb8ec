package app.direction;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Names the map pages use for kotlinx.coroutines.BuildersKt.runBlocking: runs the block in the
 * context and waits for its result on the calling thread.
 */
public final class DirectionClient {
    private DirectionClient() {
    }

    public static <T> T execute(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    public static <T> T requestDirection(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
