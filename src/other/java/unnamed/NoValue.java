/*
 * Provides a shared UNSET instance built with -1 as its BaseValue.
 */
package unnamed;

public final class NoValue extends BaseValue {
    public static final NoValue UNSET = new NoValue(-1);

    public NoValue(int value) {
        super(value);
    }
}
