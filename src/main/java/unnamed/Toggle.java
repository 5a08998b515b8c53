/*
 * Wraps an integer state and provides shared instances for 0 and 1.
 */
package unnamed;

public final class Toggle {
    public static final Toggle DISABLED = new Toggle(0);
    public static final Toggle ENABLED = new Toggle(1);

    public final int value;

    public Toggle(int value) {
        this.value = value;
    }
}
