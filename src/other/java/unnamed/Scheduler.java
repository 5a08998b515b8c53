/*
 * Declares posting for frame callbacks and for delayed blocks, where a delayed post returns a
 * handle.
 */
package unnamed;

public interface Scheduler {
    void postFrame(long time, og cont);
    ScheduleHandle postDelayed(long delay, Runnable block, oo ctx);
}
