/*
 * Dispatches on caseIndex to many small two-argument callbacks, each casting target to the type
 * its case expects. The cases cover composable renderers that may skip, a transition-finished
 * test, a modifier fold step, handlers that queue or forward state change sets, a flow-context
 * check, and two offset calculators. The case is fixed at construction, and the owner-and-holder
 * constructor always picks case 5. Every caseIndex must be paired with a target of the matching
 * type, or the casts in invoke throw ClassCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SuspendLambdaSwitch extends IndexedValue implements SuspendFunction2 {
   /**
    * Picks the arm in invoke: 0 through 16 have their own arms, and any other value, negative ones
    * included, reaches the default offset arm.
    */
   public final int caseIndex;
   public final Object target;

   /**
    * owner is ignored; this form always renders the dashboard holder through case 5.
    */
   public SuspendLambdaSwitch(Owner owner, DashboardHolder holder) {
      super(2);
      this.caseIndex = 5;
      this.target = holder;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.caseIndex) {
         case 0: {
            Composer composer = (Composer) first;
            Composer2 impl;
            // Mask 11 must give 2: changed = 2 or 6 qualifies, while 3 does not; only then may a
            // skipping composer skip.
            if ((((Number) second).intValue() & 11) == 2 && (impl = (Composer2) composer).isSkipping()) {
               impl.skipToGroupEnd();
            } else {
               ((ComposableBlock) this.target).render(8, composer);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            TransitionState current = (TransitionState) first;
            TransitionState next = (TransitionState) second;
            TransitionState postExit = TransitionState.PostExit;
            boolean result = false;
            // True only when both states are PostExit and the holder's transition has stopped
            // running; any other pair gives false.
            if (current == postExit && next == postExit && !((TransitionHolder) this.target).state.isRunning) {
               result = true;
            }

            return result;
         }
         case 2: {
            // This arm has no skip check, so the target always renders.
            Composer composer = (Composer) first;
            ((ColumnBlock) this.target).render(ComposeHelpersKt.interleaveBits(9), composer);
            return Unit.INSTANCE;
         }
         case 3: {
            Modifier accumulated = (Modifier) first;
            Modifier element = (ModifierElement) second;
            Composer composer = (Composer) this.target;
            // A composed element is expanded by calling its factory with this composer and
            // materializing the result before chaining; any other element is chained unchanged.
            if (element instanceof ComposedElement) {
               ComposableLambda factory = ((ComposedElement) element).factory;
               element = ComposeHelper.materializeModifier(composer, (Modifier) factory.invoke(ModifierCompanion.INSTANCE, composer, 0));
            }

            return accumulated.then(element);
         }
         case 4: {
            Composer composer = (Composer) first;
            ComposeHelper.renderRoot((ComposeRoot) this.target, composer, ComposeHelpersKt.interleaveBits(9));
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer) first;
            if ((((Number) second).intValue() & 11) == 2 && ((Composer2) composer).isSkipping()) {
               ((Composer2) composer).skipToGroupEnd();
               return Unit.INSTANCE;
            }

            // Skips under the same mask-11 rule as case 0; otherwise the dashboard holder renders
            // with flags 8.
            ComposableBlockHelper.INSTANCE.render((DashboardHolder) this.target, composer, 8);
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer) first;
            Launcher.renderContent((ContentHolder) this.target, composer, ComposeHelpersKt.interleaveBits(1));
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer) first;
            ((WindowComposeView) this.target).Content(ComposeHelpersKt.interleaveBits(9), composer);
            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer) first;
            ((ListenerHolder) this.target).render(ComposeHelpersKt.interleaveBits(9), composer);
            return Unit.INSTANCE;
         }
         case 9: {
            // Only the second argument is read, for its packed long; the first argument is
            // ignored.
            long packed = ((OffsetUtils) second).sharedState;
            ((ComposeSetterHolder) this.target).accept(packed);
            return Unit.INSTANCE;
         }
         case 10: {
            Composer composer = (Composer) first;
            // Here the mask is 3, so changed = 2 or 6 allows skipping and 1 does not.
            if ((((Number) second).intValue() & 3) == 2 && ((Composer2) composer).isSkipping()) {
               ((Composer2) composer).skipToGroupEnd();
               return Unit.INSTANCE;
            }

            Modifier clipped = Launcher.clip(androidx.compose.ui.layout.a.c(ModifierCompanion.INSTANCE, "indicatorRipple"), ComposeRippleHelper.shapeFor(5, composer));
            ColorHolder color = (ColorHolder) this.target;
            RippleIndication ripple = RippleDefaults.create(0.0F, composer, 0, 7);
            IndicatorStyle style = IndicatorDefaults.style;
            // Draws a box whose element carries the default ripple and the target color, on top of
            // the clipped modifier.
            BoxLayouts.box(ComposeHelper.withElement(clipped, new RippleBox(ripple, 0, color)), composer, 0);
            return Unit.INSTANCE;
         }
         case 11: {
            Composer composer = (Composer) first;
            ((RowCallback) this.target).render(ComposeHelpersKt.interleaveBits(9), composer);
            return Unit.INSTANCE;
         }
         case 12: {
            Set changes = (Set) first;
            StateHolder holder = (StateHolder) this.target;
            Object continuation = null;
            // The lock covers both queuing and taking the next continuation; resuming happens
            // after it is released, so the resumed code never runs while this lock is held.
            synchronized (holder.lock) {
               // Changes are queued only when the state is Idle or later in StateValue order;
               // otherwise the set is dropped and nothing resumes.
               if (((StateValue) holder.stateFlow.getValue()).compareTo(StateValue.Idle) >= 0) {
                  // An ArraySet is walked by index over its backing array and size instead of an
                  // iterator; both loops keep non-state values and state objects that have flag 1.
                  if (changes instanceof ArraySet) {
                     ArraySet arraySet = (ArraySet) changes;
                     Object[] values = arraySet.values;
                     int size = arraySet.size;

                     for (int index = 0; index < size; index++) {
                        Object value = values[index];
                        if (!(value instanceof StateObject) || ((StateObject) value).hasFlag(1)) {
                           holder.pendingChanges.add(value);
                        }
                     }
                  } else {
                     for (Object value : changes) {
                        if (value instanceof StateObject && !((StateObject) value).hasFlag(1)) {
                           continue;
                        }

                        holder.pendingChanges.add(value);
                     }
                  }

                  // May be null, in which case nothing is resumed below.
                  continuation = holder.nextContinuation();
               }
            }

            if (continuation != null) {
               Unit unit = Unit.INSTANCE;
               ((ResumableTask) continuation).resume(unit);
            }

            return Unit.INSTANCE;
         }
         case 13: {
            int count = ((Number) first).intValue();
            Element element = (Element) second;
            Key key = element.getKey();
            Element current = ((ContextHolder) this.target).context.get(key);
            // Only the job key gets the ancestry check; every other key must match by identity.
            if (key == EqualityPolicy.jobKey) {
               Job expected = (Job) current;
               Job job = (Job) element;
               Object parent = null;

               // Walk up the job hierarchy until the expected job or a non-scope job is reached.
               while (job != null) {
                  if (job == expected || !(job instanceof ScopeJob)) {
                     parent = job;
                     break;
                  }

                  CancellationException2 support = (CancellationException2) job;
                  // The parent handle is read with a volatile read at a fixed field offset; a null
                  // handle ends the walk at null.
                  ChildHandle handle = (ChildHandle) UnsafeHolder.unsafe.getObjectVolatile(support, CancellationException2.parentHandleOffset);
                  if (handle != null) {
                     job = handle.getParent();
                     continue;
                  }

                  job = null;
               }

               // The walk must end at the expected job. Example: if the expected job is A and the
               // emitting job B is not a scope job, the walk stops at B and this throws. When no
               // job is expected and the element holds no job, both are null and it passes.
               if (parent != expected) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + parent + ", expected child of " + expected
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
               }

               // The element is counted only when the context holds an expected job.
               return expected != null ? count + 1 : count;
            }

            // For any other key the element must be the very instance in the context: count 2
            // becomes 3 on a match, and a mismatch returns Integer.MIN_VALUE.
            return element != current ? Integer.MIN_VALUE : count + 1;
         }
         case 14: {
            Set changes = (Set) first;
            Iterable iterable = (Iterable) changes;
            // Non-collection iterables are always walked, while an empty collection is skipped
            // without iterating. The callback fires at most once, with the whole set, on the first
            // value that is not a state object or is one with flag 4.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
               for (Object value : iterable) {
                  if (value instanceof StateObject && !((StateObject) value).hasFlag(4)) {
                     continue;
                  }

                  ((ListenerCallback) this.target).onChanged(changes);
                  break;
               }
            }

            return Unit.INSTANCE;
         }
         case 15: {
            Set changes = (Set) first;
            ObserverHolder holder = (ObserverHolder) this.target;
            AtomicReference pending = holder.pending;

            // Merge the change set into the pending notifications and schedule a flush once stored.
            while (true) {
               Object current = pending.get();
               Collection merged;
               // With nothing pending the set is stored directly; a single pending set becomes a
               // two-element list; an existing list gets the new set appended.
               if (current == null) {
                  merged = (Collection) changes;
               } else if (current instanceof Set) {
                  merged = ChannelsKt.listOf(new Set[]{(Set) current, changes});
               } else {
                  // Any other pending type is rejected.
                  if (!(current instanceof List)) {
                     ChannelsKt.fail("Unexpected notification");
                     throw null;
                  }

                  merged = CollectionsKt.plus((Collection) current, ChannelsKt.singleList(changes));
               }

               // The compare-and-set is retried while the reference still holds current; if
               // another thread replaced it, the outer loop reads it again and rebuilds merged.
               do {
                  if (pending.compareAndSet(current, merged)) {
                     // A flush task is posted only after the merge is stored, and only when
                     // shouldNotify allows it.
                     if (holder.shouldNotify()) {
                        holder.scheduler.post(new ObserverTask(3, holder));
                     }

                     return Unit.INSTANCE;
                  }
               } while (pending.get() == current);
            }
         }
         case 16: {
            long size = ((Size) first).packedValue;
            // The low 32 bits of the packed size are read as an int, halved, scaled by one plus
            // the spacing and rounded, with 0 as the first coordinate. Example: 100 with spacing
            // 0.2 gives 100 / 2 * 1.2 = 60, so packOffset(0, 60).
            long offset = DeviceUtils.packOffset(0, AlignmentDefaults.roundToInt((float) ((int) (4294967295L & size)) / 2.0F * (1.0F + ((SpacingHolder) this.target).spacing)));
            return new Offset(offset);
         }
         default: {
            long size = ((Size) first).packedValue;
            IntOffsetHolder direction = (IntOffsetHolder) second;
            // Delegates to the target's align with 0 as the first argument, the packed size, and
            // the direction from the second argument.
            long offset = ((TextFieldHolder) this.target).align(0L, size, direction);
            return new Offset(offset);
         }
      }
   }

   /**
    * General form: the caller chooses the arm and supplies a target of the type that arm casts to.
    */
   public SuspendLambdaSwitch(int caseIndex, Object target) {
      super(2);
      this.caseIndex = caseIndex;
      this.target = target;
   }

   // The first argument only distinguishes this overload.
   public SuspendLambdaSwitch(int flags, int caseIndex, Object target) {
      super(2);
      this.caseIndex = caseIndex;
      this.target = target;
   }
}
