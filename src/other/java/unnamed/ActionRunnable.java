/*
 * Adapts a PendingAction to Runnable, so each run call executes the action once.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final PendingAction action;

    public ActionRunnable(int kind, PendingAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PendingAction action = this.action;
        // Both switch branches call execute, so kind does not change what run does.
        switch (kind) {
            case 0:
                action.execute();
                return;
            default:
                action.execute();
                return;
        }
    }
}
