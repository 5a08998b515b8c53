/*
 * Lookup contract that returns a t00 for a given integer index.
 */
package unnamed;

public interface AppItemProvider {
    t00 get(int index);
}
