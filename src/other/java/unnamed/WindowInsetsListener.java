/*
 * Bridges view window insets into an InsetsHost, keeping a latest value and a settled value.
 * Insets always update the latest value; the settled value and host are updated immediately only
 * when no animation is running and nothing has been dispatched yet. During an animation the insets
 * are held in pendingInsets and applied when the animation ends, or, on API 30, from run after
 * being posted to the view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements Runnable, InsetsApplyListener, View.OnAttachStateChangeListener {
    public boolean animating;
    public final int dispatchMode;
    public boolean dispatched;
    public final InsetsHost host;
    public WindowInsets lastInsets;
    public InsetsSnapshot pendingInsets;

    public WindowInsetsListener(InsetsHost insetsHost) {
        // The mode is 1 when the host does not consume insets and 0 when it does.
        this.dispatchMode = !insetsHost.consumes ? 1 : 0;
        this.host = insetsHost;
    }

    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        this.pendingInsets = insets;
        InsetsHost host = this.host;
        host.latest.setValue(AppUiHelper.insetsValue(insets.impl.getInsets(8)));
        if (this.animating) {
            // On API 30 the pending insets are applied later through run, posted to the view's
            // message queue.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.dispatched) {
            host.settled.setValue(AppUiHelper.insetsValue(insets.impl.getInsets(8)));
            InsetsHost.update(host, insets);
        }
        // A consuming host stops the insets from reaching child views by returning the consumed
        // snapshot.
        return host.consumes ? InsetsSnapshot.CONSUMED : insets;
    }

    public final void onEndAnimation(InsetsAnimation animation) {
        this.animating = false;
        this.dispatched = false;
        InsetsSnapshot insets = this.pendingInsets;
        // Settled and latest values are updated only when the animation has a non-zero type mask
        // and insets arrived during it; the pending insets are cleared in every case.
        if ((animation.impl.typeMask() != 0L) && insets != null) {
            InsetsHost host = this.host;
            host.settled.setValue(AppUiHelper.insetsValue(insets.impl.getInsets(8)));
            host.latest.setValue(AppUiHelper.insetsValue(insets.impl.getInsets(8)));
            InsetsHost.update(host, insets);
        }
        this.pendingInsets = null;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Asking for insets on attach makes the view dispatch them to onApplyWindowInsets.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Does nothing unless an animation is still marked running, so a post that arrives after
        // onEndAnimation has no effect.
        if (this.animating) {
            this.animating = false;
            this.dispatched = false;
            InsetsSnapshot insets = this.pendingInsets;
            if (insets != null) {
                InsetsHost host = this.host;
                host.settled.setValue(AppUiHelper.insetsValue(insets.impl.getInsets(8)));
                InsetsHost.update(host, insets);
                this.pendingInsets = null;
            }
        }
    }
}
