package unnamed;

public final class MaxFunction extends FunctionRef implements TwoArgFunction {
   /**
    * Shared instance. It adapts integer max to the two-argument function interface.
    */
   public static final MaxFunction instance = new MaxFunction(2, SharedKt.class, "max", "max(II)I", 1);

   public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Both arguments must be Numbers. Fractional values are truncated by intValue before
      // comparing.
      return Math.max(((Number)first).intValue(), ((Number)second).intValue());
   }
}
