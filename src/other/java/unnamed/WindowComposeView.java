/*
 * A compose host view inside a Window that renders the content function held in contentState. When
 * wrapContent is false, it measures against the full screen size with AT_MOST specs and, after
 * layout, resizes the window to the first child's measured size. When wrapContent is true, it uses
 * default measurement and leaves the window layout alone. shouldCreateComposition is reported as
 * the attach-time flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

public final class WindowComposeView extends ComposeViewBase {
    public boolean wrapContent;
    public boolean shouldCreateComposition;
    public final Window window;
    public final es0 contentState;

    public WindowComposeView(Context context, Window window) {
        super(context);
        this.window = window;
        // contentState initially holds DefaultStyles.DEFAULT_STYLE passed through f70.R, and
        // Content reads whatever contentState holds at that moment.
        this.contentState = f70.R(DefaultStyles.DEFAULT_STYLE);
    }

    @Override
    public final void Content(int changed, rl composer) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(1735448596);
        SuspendFunction2 f = (SuspendFunction2) this.contentState.getValue();
        f.invoke(composer2, 0);
        // When endRestartGroup returns an object, a SuspendLambdaSwitch carrying changed, 7 and
        // this view is stored in it.
        py0 endRestart = composer2.endRestartGroup();
        if (endRestart != null) {
            SuspendLambdaSwitch block = new SuspendLambdaSwitch(changed, 7, this);
            endRestart.d = block;
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition;
    }

    @Override
    public final void internalOnLayout(boolean changed, int left, int top, int right, int bottom) {
        super.internalOnLayout(changed, left, top, right, bottom);
        if (!wrapContent) {
            View view = getChildAt(0);
            if (view != null) {
                int w = view.getMeasuredWidth();
                int h = view.getMeasuredHeight();
                // The window follows the first child's measured size after each layout. With no
                // child, the window is left unchanged.
                window.setLayout(w, h);
            }
        }
    }

    @Override
    public final void internalOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (wrapContent) {
            super.internalOnMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            Resources res = getContext().getResources();
            // Converts screen width in dp to pixels; for example, 360 dp at density 3.0 gives
            // 1080.
            int maxWidth = AlignmentDefaults.roundToInt(res.getDisplayMetrics().density * res.getConfiguration().screenWidthDp);

            Resources res2 = getContext().getResources();
            int maxHeight = AlignmentDefaults.roundToInt(res2.getDisplayMetrics().density * res2.getConfiguration().screenHeightDp);

            // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so content may be smaller than the
            // screen but never larger.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);

            super.internalOnMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
