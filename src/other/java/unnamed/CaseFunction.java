/*
 * Packs many unrelated one-argument callbacks into one class, with the behaviour picked by kind:
 * cases 0 to 28 plus a default. primary and secondary are fixed at construction and cast to
 * whatever types the chosen case expects, so a caller must pair each kind with matching objects or
 * a ClassCastException follows. Cases that take a Throwable act as completion handlers and undo a
 * registration, usually under the owner's lock. Cases that take a Receiver register something and
 * return a Transition. Cases 10 and 25 return a Boolean that reports whether a key event was
 * consumed.
 */
package unnamed;

import android.content.Context;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;

/** Single-argument callback whose behaviour is selected by {@code kind}. */
public final class CaseFunction extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. It has to agree with the runtime types of primary, secondary
     * and the argument.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The argument 1 passed to super is this function's arity, matching the single parameter of
     * invoke.
     */
    public CaseFunction(Object primary, int kind, Object secondary) {
        super(1);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object arg) {
        // Starts true and is cleared only by the key and selection cases (10, 22 and 25). It is
        // autoboxed when returned from 10 and 25.
        boolean handled = true;
        switch (this.kind) {
            case 0: {
                Receiver receiver = (Receiver) arg;
                Context context = (Context) this.primary;
                ConfigListener configListener = (ConfigListener) this.secondary;
                // Registers on the application context rather than on the given context. The
                // returned Transition keeps the same context and listener.
                context.getApplicationContext().registerComponentCallbacks(configListener);
                return new Transition(context, 1, configListener);
            }
            case 1: {
                Receiver receiver = (Receiver) arg;
                PositionHolder positionHolder = (PositionHolder) this.primary;
                positionHolder.setPositionProvider((PositionProvider) this.secondary);
                // Runs after the new provider is set, so the refresh already uses it.
                positionHolder.refresh();
                return new StepResult(0);
            }
            case 2: {
                Throwable error = (Throwable) arg;
                FrameRegistry registry = (FrameRegistry) this.primary;
                FrameCallback frameCallback = (FrameCallback) this.secondary;
                // The lock serialises this removal with other code that touches callbacks under
                // registry.lock. The error argument is ignored.
                synchronized (registry.lock) {
                    registry.callbacks.remove(frameCallback);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable error = (Throwable) arg;
                ((Choreographer) ((FrameScheduler) this.primary).choreographer).removeFrameCallback((FrameCallback) this.secondary);
                return Unit.INSTANCE;
            }
            case 4: {
                Painter painter = (Painter) arg;
                PaintTarget paintTarget = (PaintTarget) this.primary;
                // The scale is read when the callback runs, not when it is built, so each draw
                // uses the current value.
                float currentScale = ((LayerHolder) this.secondary).state.currentScale();
                Painter.draw(paintTarget, 0, 0, currentScale);
                return Unit.INSTANCE;
            }
            case 5: {
                PairMatcher pairMatcher = (PairMatcher) arg;
                LinkedHashMap entries = ((CacheHolder) this.primary).entries;
                AnimatedFloat first = (AnimatedFloat) entries.get(pairMatcher.getFirst());
                // A pair end missing from entries falls back to packed value 0L rather than
                // failing.
                long start = first != null ? ((PackedPoint) first.getValue()).packed : 0L;
                AnimatedFloat second = (AnimatedFloat) entries.get(pairMatcher.getSecond());
                long end = second != null ? ((PackedPoint) second.getValue()).packed : 0L;
                EvaluatorHolder evaluatorHolder = (EvaluatorHolder) ((StateHolder) this.secondary).stateFlow.getValue();
                BiReceiver spec = evaluatorHolder != null
                        ? (BiReceiver) evaluatorHolder.evaluator.evaluate(new PackedPoint(start), new PackedPoint(end))
                        : null;
                // Uses CommonUtils.defaultSpec(7, null) when the state flow holds no evaluator or
                // the evaluator returns null.
                return spec == null ? CommonUtils.defaultSpec(7, null) : spec;
            }
            case 6:
                Painter.drawDefault((Painter) arg, (PaintTarget) this.primary, 0, 0, ((DrawParams) this.secondary).size, 4);
                return Unit.INSTANCE;
            case 7: {
                DrawTarget drawTarget = (DrawTarget) arg;
                // Drawing the content first puts the overlay drawn next on top of it. Reversing
                // the two calls would hide the overlay under the content.
                drawTarget.drawContent();
                DrawUtils.draw(drawTarget, (ByteOutput) this.primary, (PaintConfig) this.secondary, null, 60);
                return Unit.INSTANCE;
            }
            case 8: {
                Throwable error = (Throwable) arg;
                ((ListenerHolder) this.primary).store.remove((Listener) this.secondary);
                return Unit.INSTANCE;
            }
            case 9: {
                Throwable error = (Throwable) arg;
                WaiterQueue waiterQueue = (WaiterQueue) this.primary;
                Object lock = waiterQueue.lock;
                AwaiterHolder awaiterHolder = (AwaiterHolder) this.secondary;
                // Removal happens under the queue's lock. The awaiter must have been set by then;
                // if it is still null, the uninitialised check fires and the throw below leaves
                // the method.
                synchronized (lock) {
                    ArrayList waiters = waiterQueue.waiters;
                    Object awaiter = awaiterHolder.awaiter;
                    if (awaiter == null) {
                        Checks.throwUninitialized("awaiter");
                        throw null;
                    }
                    waiters.remove((Awaiter) awaiter);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                KeyEvent keyEvent = ((KeyEventWrapper) arg).event;
                // Releasing the back key while selecting clears the selection.
                if (((SelectionMode) this.primary).getMode() == SelectionState.Selection
                        && keyEvent.getKeyCode() == 4 && KeyEvents.type(keyEvent) == 1) {
                    ((SelectionController) this.secondary).clearSelection(null);
                } else {
                    handled = false;
                }
                // Returns false for any other key or mode, so unconsumed events stay available to
                // other handlers.
                return handled;
            }
            case 11: {
                ResponseItem responseItem = (ResponseItem) arg;
                // Segments are emitted for every item. The offset is read and the item consumed
                // only when it is not pending dismissal, and consume runs before the offset is
                // forwarded.
                SegmentUtils.emitSegments((Segments) this.primary, responseItem);
                if (!UiCompatUtils.isPendingDismiss(responseItem)) {
                    long offset = UiCompatUtils.getOffsetIfVisible(responseItem, false);
                    responseItem.consume();
                    ((OffsetSink) this.secondary).accept(new PointerOffset(offset));
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Throwable error = (Throwable) arg;
                ((HandlerDispatcher) this.primary).handler.removeCallbacks((PendingTask) this.secondary);
                return Unit.INSTANCE;
            }
            case 13: {
                Receiver receiver = (Receiver) arg;
                Tracker tracker = (Tracker) this.primary;
                TrackedItem trackedItem = (TrackedItem) this.secondary;
                tracker.registry.register(trackedItem);
                // The item is registered and active is set to true before the Transition is
                // returned.
                tracker.active.setValue(Boolean.TRUE);
                return new Transition(tracker, 4, trackedItem);
            }
            case 14: {
                Throwable error = (Throwable) arg;
                ListHolder listHolder = (ListHolder) this.primary;
                Object lock = listHolder.lock;
                PendingWaiter pendingWaiter = (PendingWaiter) this.secondary;
                // Same lock-guarded removal pattern as case 9, here on a plain list of waiters.
                synchronized (lock) {
                    ((ArrayList) listHolder.list).remove(pendingWaiter);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ResultState resultState = (ResultState) arg;
                RouteHolder routeHolder = (RouteHolder) this.secondary;
                AnimationIds animations = resultState.animations;
                // Both animation ids are reset first, so they are cleared even when the node is
                // not a Graph and nothing else changes.
                animations.enter = 0;
                animations.exit = 0;
                Node node = (Node) this.primary;
                if (node instanceof Graph) {
                    Iterator it = NodeSearch.search(node, Predicates.ANY).iterator();
                    Node candidate;
                    Node current;
                    // Walk the hierarchy until it meets the parent of the current back stack entry.
                    do {
                        // If the search runs out without meeting that parent, the graph's start
                        // node id becomes the target. Without a graph, illegalState is raised and
                        // null returned. The back stack top is re-read on every pass.
                        if (!it.hasNext()) {
                            Graph graph = routeHolder.graph;
                            if (graph != null) {
                                resultState.targetId = GraphUtils.findStart(graph).id;
                                resultState.hasTarget = true;
                                break;
                            }
                            Errors.illegalState("You must call setGraph() before calling getGraph()");
                            return null;
                        }
                        candidate = (Node) it.next();
                        StackEntry stackEntry = (StackEntry) routeHolder.backStack.peek();
                        current = stackEntry != null ? stackEntry.node : null;
                    } while (!Checks.areEqual(candidate, current != null ? current.parent : null));
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Receiver receiver = (Receiver) arg;
                RouteHolder routeHolder = (RouteHolder) this.primary;
                ListenerStore listenerStore = (ListenerStore) this.secondary;
                ListenerCallback listenerCallback = routeHolder.callback;
                // Swaps the registration only when the store actually changes. That prevents a
                // second registration of the same callback on the same store, and on change the
                // old store loses the callback before the new one gains it.
                if (!listenerStore.equals(routeHolder.current)) {
                    ListenerStore previous = routeHolder.current;
                    if (previous != null) {
                        ListenerSet listeners = previous.listeners();
                        if (listeners != null) {
                            listeners.unregister(listenerCallback);
                        }
                    }
                    routeHolder.current = listenerStore;
                    listenerStore.listeners().register(listenerCallback);
                }
                return new StepResult(2);
            }
            case 17: {
                Receiver receiver = (Receiver) arg;
                AnimatedFloat animatedFloat = (AnimatedFloat) this.primary;
                StateObserver observer = (StateObserver) this.secondary;
                // Builds a Transition from the two captured objects without touching them.
                return new Transition(animatedFloat, 5, observer);
            }
            case 18: {
                Throwable error = (Throwable) arg;
                ShutdownHolder shutdownHolder = (ShutdownHolder) this.primary;
                Object lock = shutdownHolder.lock;
                Throwable failure = (Throwable) this.secondary;
                synchronized (lock) {
                    // Merges the error into the stored failure. A CancellationException is
                    // dropped, and any other error is added as suppressed. With failure =
                    // IOException and error = CancellationException, cause becomes that
                    // IOException with nothing suppressed. With no failure, cause is set to null.
                    if (failure != null) {
                        if (error != null) {
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                WithContext.addSuppressed(failure, error);
                            }
                        }
                    } else {
                        failure = null;
                    }
                    shutdownHolder.cause = failure;
                    // compareAndSet from null lets only the first shutdown set the state, while
                    // cause is overwritten on every call.
                    shutdownHolder.state.compareAndSet(null, ShutdownState.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ((Emitter) this.primary).send(arg);
                Collector collector = (Collector) this.secondary;
                if (collector != null) {
                    // The collector is optional. When it is present, it receives the same value
                    // that was sent.
                    collector.add(arg);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Measurement measurement = (Measurement) arg;
                QueryHolder queryHolder = (QueryHolder) this.primary;
                Measurement previous = (Measurement) this.secondary;
                // Publishes a Diff pairing the measurement captured at construction with the new
                // one.
                queryHolder.state.setValue(new Diff(previous, measurement));
                return Unit.INSTANCE;
            }
            case 21: {
                long offset = ((OffsetUtils) arg).packedValue;
                Predictor predictor = (Predictor) this.primary;
                Bounds bounds = (Bounds) this.secondary;
                // When reversed, the offset is negated before prediction and the result is negated
                // back, so the predictor always works in unreversed coordinates: an input of (3,
                // -2) goes in as (-3, 2).
                if (predictor.reversed) {
                    offset = OffsetUtils.scale(-1.0f, offset);
                }
                long predict = predictor.predict(bounds, offset, 2);
                if (predictor.reversed) {
                    predict = OffsetUtils.scale(-1.0f, predict);
                }
                return new OffsetUtils(predict);
            }
            case 22: {
                ResponseItem responseItem = (ResponseItem) arg;
                TaskQueue taskQueue = (TaskQueue) this.primary;
                long timestamp = responseItem.timestamp;
                ErrorHandler errorHandler = (ErrorHandler) this.secondary;
                SelectionController selectionController = (SelectionController) taskQueue.controller;
                SelectionMode mode;
                // Selects only when the current text is non-empty and the mode has a target, and
                // only then is the event consumed.
                if (selectionController.current().text.value.length() != 0
                        && (mode = selectionController.mode) != null && mode.target() != null) {
                    selectionController.select(selectionController.current(), timestamp, false, false, errorHandler, false);
                } else {
                    handled = false;
                }
                if (handled) {
                    responseItem.consume();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Unit unit = Unit.INSTANCE;
                Throwable error = (Throwable) arg;
                ((ScopeOwner) this.primary).cancel(error);
                Coordinator coordinator = (Coordinator) ((QueueOwner) this.secondary).flow;
                coordinator.finish(error, false);
                Unit progress;
                // Fail every pending update that is still queued.
                do {
                    Object next = coordinator.next();
                    // A Done marker counts as empty and stops the loop.
                    if (next instanceof Done) {
                        next = null;
                    }
                    if (next != null) {
                        PendingResult continuation = ((UpdateState) next).continuation;
                        // Each queued continuation is resumed with the given error, or with a new
                        // CancellationException when the scope ended without one.
                        Throwable cause = error == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : error;
                        continuation.resume(new CancelToken(cause, false));
                        progress = unit;
                    } else {
                        progress = null;
                    }
                } while (progress != null);
                return unit;
            }
            case 24:
                Painter.drawDefault((Painter) arg, (PaintTarget) this.primary, 0, 0, ((DrawOptions) this.secondary).bounds, 4);
                return Unit.INSTANCE;
            case 25: {
                KeyEvent keyEvent = ((KeyEventWrapper) arg).event;
                KeyRouter keyRouter = (KeyRouter) this.primary;
                InputDevice device = keyEvent.getDevice();
                // Key presses from a physical D-pad move focus; the center key shows the keyboard.
                if (device != null && device.supportsSource(513) && (!device.isVirtual() && KeyEvents.type(keyEvent) == 2)) {
                    if (UiCompatUtils.isKeyCode(19, keyEvent)) {
                        handled = ((FocusKeyRouter) keyRouter).moveFocus(5);
                    } else if (UiCompatUtils.isKeyCode(20, keyEvent)) {
                        handled = ((FocusKeyRouter) keyRouter).moveFocus(6);
                    } else if (UiCompatUtils.isKeyCode(21, keyEvent)) {
                        handled = ((FocusKeyRouter) keyRouter).moveFocus(3);
                    } else if (UiCompatUtils.isKeyCode(22, keyEvent)) {
                        handled = ((FocusKeyRouter) keyRouter).moveFocus(4);
                    } else if (UiCompatUtils.isKeyCode(23, keyEvent)) {
                        TextInputSession inputSession = ((SelectionMode) this.secondary).inputSession;
                        if (inputSession != null) {
                            InputService service = ((InputSessionImpl) inputSession).service;
                            // The show-keyboard command is sent only while the service holds an
                            // active session.
                            if ((ActiveSession) service.sessionRef.get() != null) {
                                service.commands.send(InputCommand.ShowKeyboard);
                            }
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 26: {
                Receiver receiver = (Receiver) arg;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) this.primary;
                StateEntry stateEntry = (StateEntry) this.secondary;
                return new Transition(mutableStateHolder, 8, stateEntry);
            }
            case 27: {
                Receiver receiver = (Receiver) arg;
                Group group = (Group) this.primary;
                Group child = (Group) this.secondary;
                group.children.add(child);
                // The child is added to children before the Transition is built.
                return new Transition(group, 9, child);
            }
            case 28: {
                Receiver receiver = (Receiver) arg;
                Group group = (Group) this.primary;
                ChildItem childItem = (ChildItem) this.secondary;
                return new Transition(group, 10, childItem);
            }
            default: {
                Receiver receiver = (Receiver) arg;
                Group group = (Group) this.primary;
                ListenerItem listenerItem = (ListenerItem) this.secondary;
                // The listener is added to the group before the Transition is returned. Case 28,
                // by contrast, adds nothing.
                group.listeners.add(listenerItem);
                return new Transition(group, 11, listenerItem);
            }
        }
    }
}
