/*
 * Runtime exception that pairs an Owner with the Throwable it wraps. getCause returns the stored
 * cause field.
 */
package unnamed;

public final class ContextualException extends RuntimeException {
    public final Owner owner;
    public final Throwable cause;

    public ContextualException(Owner owner, Throwable cause) {
        super(cause);
        this.owner = owner;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
