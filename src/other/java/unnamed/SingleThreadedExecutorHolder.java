/*
 * Shared change operation that, when executed, takes the next argument and releases it. The
 * applier, slots and tracker are not used.
 */
package unnamed;

public final class SingleThreadedExecutorHolder extends ChangeOperation
{
    public static final SingleThreadedExecutorHolder INSTANCE;
    
    static {
        // The single instance is built once, when the class loads.
        INSTANCE = new SingleThreadedExecutorHolder(0, 0, 3);
    }
    
    public SingleThreadedExecutorHolder(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }
    
    @Override
    public final void execute(final ApplierHandle applier, final OperationArgs args, final SlotEditor slots, final RememberTracker tracker) {
        final Object target = args.next();
        // getClass() throws NullPointerException on a null argument before the cast to Releasable.
        target.getClass();
        ((Releasable)target).release();
    }
}
