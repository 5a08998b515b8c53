/*
 * A node that connects a scroll target to drag input by delegating to a state observer and to a
 * drag node, both created in the constructor. The logic, callback and action refer back to the
 * target or this node, and the drag node receives them along with orientation, enabled flag and
 * interaction tracker.
 */
package unnamed;

public final class ScrollGestureNode extends DelegatingNodeBase {
   public final ScrollTarget target;
   public final ScrollSpec spec;
   public final ScrollLogic logic;
   public final ScrollCallback callback;
   public final ScrollAction action;
   public final DragNode dragNode;

   public ScrollGestureNode(ScrollTarget target, AxisOrientation orientation, boolean enabled, ScrollSpec spec, InteractionTracker interactions) {
      this.target = target;
      this.spec = spec;
      this.delegate(new StateObserverNode(target));
      ScrollLogic scrollLogic = new ScrollLogic();
      scrollLogic.target = target;
      scrollLogic.behavior = androidx.compose.foundation.gestures.a.b;
      // logic must be assigned before the drag node is built, because that constructor call reads
      // this.logic.
      this.logic = scrollLogic;
      this.callback = new ScrollCallback(0, this);
      this.action = new ScrollAction(this, null);
      DragCallbacks dragCallbacks = androidx.compose.foundation.gestures.a.a;
      DragNode drag = new DragNode(this.logic, orientation, enabled, interactions, this.callback, dragCallbacks, this.action);
      this.delegate(drag);
      this.dragNode = drag;
   }
}
