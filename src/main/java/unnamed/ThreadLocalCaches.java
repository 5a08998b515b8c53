/*
 * Process-wide statics: a per-thread slot, a map whose keys are held weakly, and a plain lock
 * object.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ThreadLocalCaches {
   public static final ThreadLocal threadLocal = new ThreadLocal<>();
   public static final WeakHashMap weakCache = new WeakHashMap<>(0);
   public static final Object lock = new Object();
}
