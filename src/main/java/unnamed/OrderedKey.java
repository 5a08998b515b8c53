/*
 * A sort key ordered by primary, then by secondary; the two strings play no part in comparison.
 */
package unnamed;

public final class OrderedKey implements Comparable {
   public final int primary;
   public final int secondary;
   public final String firstText;
   public final String secondText;

   public OrderedKey(int primary, int secondary, String firstText, String secondText) {
      this.primary = primary;
      this.secondary = secondary;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @Override
   public final int compareTo(Object other) {
      // Passing anything but an OrderedKey throws ClassCastException.
      OrderedKey key = (OrderedKey)other;
      int difference = this.primary - key.primary;
      if (difference == 0) {
         // Ties on primary fall back to secondary; for example, (2,5) against (2,3) gives 2, so it
         // sorts after.
         return this.secondary - key.secondary;
      }

      return difference;
   }
}
