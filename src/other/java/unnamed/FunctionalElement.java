/*
 * Coroutine context element in which every method delegates to shared helpers or returns a
 * constant. For each method the two switch arms run the same code, so every mode value gives the
 * same result. The fold, plus, get and minusKey methods go through AlignmentDefaults, and getScale
 * returns 1.
 */
package unnamed;

public final class FunctionalElement implements ContextElement {
   /**
    * Shared instance with mode 0; any other mode would behave the same.
    */
   public static final FunctionalElement INSTANCE = new FunctionalElement(0);
   public final int mode;

   public FunctionalElement(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object fold(Object initial, SuspendFunction2 operation) {
      switch (this.mode) {
         case 0:
            return operation.invoke(initial, this);
         default:
            return operation.invoke(initial, this);
      }
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      switch (this.mode) {
         case 0:
            return AlignmentDefaults.plus(this, context);
         default:
            return AlignmentDefaults.plus(this, context);
      }
   }

   @Override
   public final Element get(Key key) {
      switch (this.mode) {
         case 0:
            return AlignmentDefaults.get(this, key);
         default:
            return AlignmentDefaults.get(this, key);
      }
   }

   @Override
   public final CoroutineContext minusKey(Key key) {
      switch (this.mode) {
         case 0:
            return AlignmentDefaults.minusKey(this, key);
         default:
            return AlignmentDefaults.minusKey(this, key);
      }
   }

   @Override
   public final float getScale() {
      // The scale is fixed at 1.0, so any value multiplied by it stays unchanged.
      switch (this.mode) {
         case 0:
            return 1.0F;
         default:
            return 1.0F;
      }
   }
}
