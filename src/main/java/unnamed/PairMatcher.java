/*
 * Tests whether two objects equal a stored pair, comparing each position in order.
 */
package unnamed;

public interface PairMatcher {

    default boolean matches(Object first, Object second) {
        return (
            first.equals(getFirst())
                &&
                second.equals(getSecond())
        );
    }

    Object getFirst();

    Object getSecond();

}
