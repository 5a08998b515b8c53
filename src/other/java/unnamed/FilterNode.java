/*
 * An abstract node holding a child list, tested, evaluated and copied against a FilterTarget.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FilterNode {
   public ArrayList children;

   public abstract boolean test(FilterTarget target);

   public abstract FilterNode copy();

   public abstract boolean evaluate(FilterTarget target);
}
