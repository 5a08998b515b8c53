/*
 * A callable reference to Math.max on ints, exposed as a two-argument function through the shared
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MaxFunction extends FunctionReferenceImpl implements Function2 {
   public static final MaxFunction instance = new MaxFunction(2, Math.class, "max", "max(II)I", 0);

   public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Both arguments are unboxed through Number.intValue, so a long is narrowed and a double is
      // truncated before the comparison.
      return Math.max(((Number)first).intValue(), ((Number)second).intValue());
   }
}
