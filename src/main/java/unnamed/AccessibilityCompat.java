/*
 * Static pass-through helpers: each method makes one Android framework call on the given
 * accessibility node, velocity tracker or view configuration and returns that result unchanged,
 * keeping no state of its own.
 */
package unnamed;

import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityCompat {
   public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
   }

   public static float getAxisVelocity(VelocityTracker tracker, int axis) {
      return tracker.getAxisVelocity(axis);
   }

   /**
    * Writes into the caller's Rect instead of returning bounds, so read the result from that Rect
    * after the call.
    */
   public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect rect) {
      info.getBoundsInWindow(rect);
   }

   public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
      return info.getContainerTitle();
   }

   /**
    * Device id, axis and source go straight through, so the limit can differ per input device and
    * axis; the minimum variant below takes the same three arguments.
    */
   public static int getScaledMaxFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
      return configuration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
   }

   public static int getScaledMinFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
      return configuration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
   }

   public static boolean isDataSensitive(AccessibilityNodeInfo info) {
      return info.isAccessibilityDataSensitive();
   }
}
