/*
 * Shares one static map whose calls are synchronized and whose keys are held weakly.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class SynchronizedCache {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap<>());
}
