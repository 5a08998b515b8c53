package unnamed;

/**
 * Suspend predicate that returns whether its int argument is greater than zero. It never suspends.
 */
public final class CountingContinuation extends ContinuationImpl implements SuspendFunction2 {
   public int count;

   public CountingContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      CountingContinuation continuation = new CountingContinuation(2, completion);
      continuation.count = ((Number) value).intValue();
      return continuation;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int value = ((Number) first).intValue();
      // Every invoke builds a fresh continuation, so count is never shared between calls.
      return ((CountingContinuation) this.create((Continuation) second, value)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown before count is checked.
      ResultKt.throwOnFailure(result);
      boolean positive;
      if (this.count > 0) {
         positive = true;
      } else {
         positive = false;
      }

      return positive;
   }
}
