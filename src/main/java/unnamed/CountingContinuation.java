/*
 * Suspend lambda that takes a number and a continuation and reports whether the number is greater
 * than zero; invoke first builds a fresh instance holding the value through create, then runs it
 * at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CountingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public int count;

   public CountingContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      CountingContinuation continuation = new CountingContinuation(2, completion);
      // intValue truncates, so 0.9 is stored as 0 and later yields false.
      continuation.count = ((Number) value).intValue();
      return continuation;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int value = ((Number) first).intValue();
      return ((CountingContinuation) this.create(value, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resumption result is rethrown before any answer is computed.
      ResultKt.throwOnFailure(result);
      boolean positive;
      if (this.count > 0) {
         positive = true;
      } else {
         positive = false;
      }

      // Autoboxed to Boolean: a count of 3 gives true, while 0 or -2 give false.
      return positive;
   }
}
