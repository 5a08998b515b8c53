package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.dalbero.jueshi.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Forwards accessibility calls to a plain {@link View.AccessibilityDelegate} and adds
 * handling for clicks on clickable spans registered on the host view.
 */
public class AccessibilityDelegateCompat {

    /**
     * Shared platform delegate instance; the no-arg constructor wraps it, so each forwarded call
     * gets the platform's default behaviour for the host.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE =
            new View.AccessibilityDelegate();

    public final View.AccessibilityDelegate delegate;
    public final NodeProviderBridge bridge;

    public AccessibilityDelegateCompat() {
        delegate = DEFAULT_DELEGATE;
        bridge = new NodeProviderBridge(this);
    }

    /**
     * Returns null when the delegate supplies no provider, so callers must handle a missing
     * provider.
     */
    public AtomicCounter getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProvider provider =
                delegate.getAccessibilityNodeProvider(host);
        if (provider != null) {
            return new AtomicCounter(2, provider);
        }
        return null;
    }

    /**
     * Initializes an {@link AccessibilityEvent} for the host view through the wrapped delegate.
     *
     * @param host The view host.
     * @param event The event.
     */
    public void dispatchInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(host, event);
    }

    /**
     * Initializes an {@link AccessibilityNodeInfo} with information about the host view.
     * The default implementation is behaves as
     * {@link View#onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo)} for the case of
     * no accessibility delegate been set.
     *
     * @param host The View hosting the delegate.
     * @param info The instance to initialize.
     */
    public void onInitializeAccessibilityNodeInfo(View host,
            AccessibilityNodeInfoCompat info) {
        delegate
                .onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    /**
     * Performs the specified accessibility action on the view: a custom action registered on the
     * host under the actions tag runs first, else the wrapped delegate is asked.
     * If neither handles it and the action is the clickable span action, the
     * span named in the arguments is clicked when it is still part of the view's text.
     *
     * @param action The action to perform.
     * @return Whether the action was performed.
     */
    public boolean performAccessibilityAction(View host, int action,
            Bundle args) {
        // The tag may never have been set; a missing list is treated as empty.
        List<AccessibilityActionCompat> actions =
                (List<AccessibilityActionCompat>) host.getTag(
                        R.id.tag_accessibility_actions);
        if (actions == null) {
            actions = Collections.emptyList();
        }

        boolean performed = false;
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).getId() == action) {
                performed = actions.get(i).perform(host, args);
                break;
            }
        }

        if (!performed) {
            performed = delegate.performAccessibilityAction(host, action, args);
        }
        // The span path runs only as a fallback: nothing above performed it, the action is the
        // clickable-span action and arguments were given.
        if (!performed && action == R.id.accessibility_action_clickable_span && args != null) {
            // A missing id reads as -1, which finds no span unless one was registered under -1.
            int id = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray<WeakReference<ClickableSpan>> spans =
                    (SparseArray<WeakReference<ClickableSpan>>) host.getTag(
                            R.id.tag_accessibility_clickable_spans);
            if (spans != null) {
                // Spans are held weakly; a collected span, like an unknown id, leaves the action
                // unperformed.
                WeakReference<ClickableSpan> reference = spans.get(id);
                if (reference != null) {
                    ClickableSpan span = reference.get();
                    if (span != null) {
                        // Fresh node info reflects the view's current text, so a span removed from
                        // the text since registration is not clicked.
                        AccessibilityNodeInfo info = host.createAccessibilityNodeInfo();
                        CharSequence text = info.getText();
                        ClickableSpan[] spansForAllText =
                                text instanceof Spanned ? ((Spanned) text).getSpans(0,
                                        text.length(), ClickableSpan.class) : null;

                        // Search with ClickableSpan instance equality.
                        boolean spanPresent = false;
                        if (spansForAllText != null) {
                            for (int i = 0; i < spansForAllText.length; i++) {
                                if (span.equals(spansForAllText[i])) {
                                    spanPresent = true;
                                    break;
                                }
                            }
                        }

                        // Otherwise performed stays false and the caller sees the action as not
                        // handled.
                        if (spanPresent) {
                            span.onClick(host);
                            performed = true;
                        }
                    }
                }
            }
        }
        return performed;
    }
}
