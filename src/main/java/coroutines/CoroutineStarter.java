/*
 * Starts a coroutine by intercepting its continuation and resuming it once with the unit value.
 * Any throwable raised while creating, intercepting or running the first step goes to
 * resumeWithException. That method hands it to the completion as a failure result and then
 * rethrows it unchecked. The two startCoroutine overloads differ only in where the continuation
 * comes from: one takes it ready-made, the other builds it from a two-argument block, its receiver
 * and the completion.
 */
package coroutines;

import continuation.CoroutineContinuation;

import core.Result;
import core.ResultKt;
import core.UnitValue;

import dispatch.ExceptionWrapper;

import dispatched.ContinuationsKt;

import functions.Function2;

import intrinsics.IntrinsicsKt;

/**
 * Starts coroutines through their interceptor; a failure while starting is passed to the completion and rethrown.
 */
public final class CoroutineStarter {
   /**
    * The completion is resumed here only if starting throws; on success the coroutine itself is
    * left to resume it.
    */
   public static final void startCoroutine(CoroutineContinuation<? super UnitValue> continuation, CoroutineContinuation<?> completion) {
      Result.Companion companion;
      try {
         CoroutineContinuation intercepted = IntrinsicsKt.intercepted(continuation);
         UnitValue unit = UnitValue.INSTANCE;

         companion = Result.Companion;
         ContinuationsKt.resume(intercepted, Result.success(unit));
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   public static final <R, T> void startCoroutine(Function2<? super R, ? super CoroutineContinuation<? super T>, ? extends Object> block, R receiver, CoroutineContinuation<? super T> completion) {
      Result.Companion companion;
      try {
         // Creation and interception both sit inside the try, so a failure in either also reaches
         // the completion.
         CoroutineContinuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         UnitValue unit = UnitValue.INSTANCE;

         companion = Result.Companion;
         ContinuationsKt.resume(intercepted, Result.success(unit));
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   private static final void resumeWithException(CoroutineContinuation<?> completion, Throwable exception) {
      try {
         // An ExceptionWrapper is unwrapped, so the completion and the caller both see its cause
         // rather than the wrapper.
         if (exception instanceof ExceptionWrapper) {
            exception = ((ExceptionWrapper) exception).getCause();
         }
         Result.Companion companion = Result.Companion;
         completion.resumeWith(Result.success(ResultKt.createFailure(exception)));
         // After the completion has been told, the same throwable is raised again, and the catch
         // turns it, checked or not, into an undeclared throw.
         throw exception;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
