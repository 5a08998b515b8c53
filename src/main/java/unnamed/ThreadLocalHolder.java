/*
 * Exposes a constant identifier of zero that is fixed when the class loads.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        new ThreadLocal<>();
    }
}
