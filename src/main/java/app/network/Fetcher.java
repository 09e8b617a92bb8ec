/*
 * Declares one fetch method that takes an okio BufferedSink and a Kotlin Continuation and returns
 * Object.
 */
package app.network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import okio.BufferedSink;

public interface Fetcher {
   public abstract Object fetch(BufferedSink scope, Continuation<? super Unit> continuation);
}
