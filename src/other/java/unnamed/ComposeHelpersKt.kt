package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.LocaleList
import android.text.Layout
import android.view.View

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import java.util.WeakHashMap
import java.util.concurrent.CancellationException

fun getAdjustedLineForOffset(layout: Layout, offset: Int, isStart: Boolean): Int {
    if (offset <= 0) return 0
    if (offset >= layout.text.length) return layout.lineCount - 1
    var line = layout.getLineForOffset(offset)
    val lineStart = layout.getLineStart(line)
    val lineEnd = layout.getLineEnd(line)
    if (lineStart == offset || lineEnd == offset) {
        if (lineStart == offset) { if (isStart) line -= 1 } else if (!isStart) line += 1
    }
    return line
}

/**
 * Returns the slice of the annotated text between the selection's start and end as read by
 * TextRangeUtil; an empty selection gives an empty slice.
 */
fun getSelectedText(value: TextOffsetResolver): AnnotatedText {
    val text = value.annotatedText
    val selection = value.selection
    return text.subSequence(TextRangeUtil.start(selection), TextRangeUtil.end(selection))
}

/**
 * Returns up to i characters following the selection end, clamping the upper bound to the text
 * length. Example: with a 10-character text, selection end 7 and i = 5, the slice is 7 until 10,
 * so only 3 characters come back.
 */
fun getTextAfter(value: TextOffsetResolver, i: Int): AnnotatedText {
    val text = value.annotatedText
    val BeatList = value.selection
    return text.subSequence(TextRangeUtil.end(BeatList), Math.min(TextRangeUtil.end(BeatList) + i, value.annotatedText.text.length))
}

/**
 * Returns up to i characters before the selection start, clamping the lower bound at 0. Example:
 * start 3 and i = 5 give the slice 0 until 3.
 */
fun getTextBefore(value: TextOffsetResolver, i: Int): AnnotatedText {
    val text = value.annotatedText
    val BeatList = value.selection
    return text.subSequence(Math.max(0, TextRangeUtil.start(BeatList) - i), TextRangeUtil.start(BeatList))
}

/**
 * Extracts the 5-bit field that begins at bit i2 of i. Example: i = 864 (binary 1101100000) with
 * i2 = 5 shifts to 27, and masking with 31 keeps 27.
 */
fun readBitField5(i: Int, i2: Int): Int = (i shr i2) and 31

/**
 * Places one PairedModifier instance directly before Modifier2 and its trailing member directly
 * after it, all following the first Modifier. Both ends of Modifier2 in the resulting chain
 * therefore come from the same object.
 */
fun chainModifier(Modifier: Modifier, Modifier2: Modifier): Modifier {
    val b = PairedModifier()
    return Modifier.then(b).then(Modifier2).then(b.trailing)
}

fun createMeasureNode(
    Job: Job,
    handler: JobHandler,
    i: Int
): Disposable {
    // The first flag is true when bit 0 of i is clear, and the second is true when bit 1 is set.
    // For example, i = 0 gives (true, false) and i = 3 gives (false, true).
    val z: Boolean = (i and 1) == 0
    val z2: Boolean = (i and 2) != 0
    // Job must be a JobImpl, because any other implementation fails this cast with
    // ClassCastException before a handler is registered. The returned Disposable is whatever
    // registerHandler hands back.
    val jobImpl: JobImpl = Job as JobImpl
    val handle: Disposable = jobImpl.registerHandler(z, z2, handler)
    return handle
}

/**
 * Returns true only when every change in the batch has type 2. An empty batch has no
 * counterexample, so it returns true.
 */
fun allPointersPressed(batch: ResponseBatch): Boolean {
    val changes = batch.changes
    var i = 0
    val size: Int = changes.size
    while (i < size) {
        val change = changes.get(i) as PointerChange
        if (change.type != 2) {
            return false
        }
        i += 1
    }
    return true
}

/**
 * Builds a DerivedValueImpl that holds block as its calculation and uses the default equality
 * policy; block is not evaluated in this function.
 */
fun createPointerHandler(block: Action): DerivedValue {
    val policy = EqualityPolicy.defaultPolicy
    val handler = DerivedValueImpl()
    handler.calculation = block
    handler.policy = policy
    return handler
}

/**
 * Copies set into a new LinkedHashSet in its iteration order, leaving out the first item that
 * ObjectEquality.areEqual matches with element. The removed flag keeps any later match in the
 * copy. When nothing matches, the result is a full copy, and the source set is never modified.
 */
fun withoutFirstOccurrence(
    set: Set<*>,
    element: Any?
): LinkedHashSet<Any?> {
    // Sized for the original count because the result never holds more items than the source.
    val linkedHashSet: LinkedHashSet<Any?> = LinkedHashSet(MapCapacity.forSize(set.size))
    var removed = false
    for (item in set) {
        var keep = true
        if (!removed && ObjectEquality.areEqual(item, element)) {
            removed = true
            keep = false
        }
        if (keep) {
            linkedHashSet.add(item)
        }
    }
    return linkedHashSet
}

/**
 * Performs one resumable step of a press handler that counts consecutive clicks and starts a text
 * selection. Label 0 is a fresh call and label 2 is the resume after trackDrag. Any label other
 * than 0, 1 or 2 raises an illegal-state error and returns null. Results of earlier suspensions
 * arrive in frame.result and pass through throwOnFailure before use, so a failed resume rethrows
 * here.
 */
fun handleCoroutineStep(
    scope: FlowEmitter,
    observer: TextSelectionObserver,
    counter: ClickCounter,
    batch: ResponseBatch,
    continuation: ContinuationBase
): Any? {
    var scope2 = scope
    var observer2 = observer
    // Resume the existing frame or start a new one
    val frame: TapContinuation
    // A frame is reused only when it is already a TapContinuation whose label has its sign bit
    // set, which marks a resume in progress; clearing that bit restores the real label. Any other
    // continuation is wrapped in a new frame whose label starts at 0.
    if (continuation is TapContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
        frame = continuation
        frame.label = frame.label - Int.MIN_VALUE
    } else {
        frame = TapContinuation(continuation)
    }
    var result: Any? = frame.result
    val label: Int = frame.label
    var index = 0
    var handled = 1
    if (label != 0) {
        // A resume at label 1 restores the saved observer and scope. If the result is true, it
        // consumes every change in the last event whose position moved, and then it ends.
        if (label == 1) {
            val savedObserver = frame.observer
            val savedScope = frame.scope
            ResultKt.throwOnFailure(result)
            if (result as Boolean) {
                val changes = savedScope.owner.lastEvent.changes
                val size: Int = changes.size
                while (index < size) {
                    val change = changes.get(index) as PointerChange
                    if (InputUtil.positionChanged(change)) {
                        change.consume()
                    }
                    index++
                }
            }
            return UnitValue.INSTANCE
        }
        if (label != 2) {
            ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        observer2 = frame.observer
        scope2 = frame.scope
        ResultKt.throwOnFailure(result)
    } else {
        ResultKt.throwOnFailure(result)
        // A press continues the click sequence when there is a previous press, the time gap is
        // below the double-tap timeout, and the two positions are less than 100 apart. Example: a
        // previous press at 1000 ms and (10, 10) and this one at 1200 ms and (30, 10), with a 300
        // ms timeout, give a gap of 200 and a distance of 20, so count goes from 1 to 2. Otherwise
        // count restarts at 1.
        val last = counter.lastChange as PointerChange?
        val first = batch.changes.get(0) as PointerChange
        if (last != null && first.uptimeMillis - last.uptimeMillis < (counter.config as ViewConfig).doubleTapTimeoutMillis() &&
            Offsets.distance(Offsets.minus(first.position, last.position)) < 100.0
        ) {
            counter.count++
        } else {
            counter.count = 1
        }
        // The press is stored so the next call can compare against it, whether or not a selection
        // is started below.
        counter.lastChange = first
        val down = batch.changes.get(0) as PointerChange
        val clicks = counter.count
        // One click selects by character, two by word, and three or more by paragraph.
        val mode: SelectionMode = if (clicks != 1) (if (clicks != 2) EqualityPolicy.paragraph else EqualityPolicy.word) else EqualityPolicy.character
        val position: Long = down.position
        val manager = observer.state as SelectionManager
        val layoutState: LayoutState? = manager.layoutState
        // A selection starts only when there is text and a layout state with a result; otherwise
        // handled becomes 0 and the function returns Unit without tracking a drag. Starting a
        // selection cancels any pending job, records the drag start, resets previousIndex to -1
        // and enables editing, in that order, before the first selection update.
        if (manager.currentValue().annotatedText.text.length != 0 && layoutState != null && layoutState.layoutResult() != null) {
            val pending = manager.pendingJob
            pending?.cancel()
            manager.dragStart = position
            manager.previousIndex = -1
            manager.setEditing(true)
            manager.updateSelection(manager.currentValue(), manager.dragStart, true, false, mode, false)
        } else {
            handled = 0
        }
        if (handled == 0) {
            return UnitValue.INSTANCE
        }
        val pointerId: Long = down.id
        val lambda = MultiLambda(observer, 22, mode)
        // Scope and observer are saved in the frame and the label is set to 2 before trackDrag,
        // because a suspended call later resumes this function with only the frame. If trackDrag
        // returns a value directly, execution falls through to the shared tail.
        frame.scope = scope
        frame.observer = observer
        frame.label = 2
        result = ObjectEquality.trackDrag(scope, pointerId, lambda, frame)
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (result === suspended) {
            return suspended
        }
    }
    // The shared tail runs for label 2 and for an unsuspended trackDrag. A true result consumes
    // every change in the owner's last event whose position moved.
    if (result as Boolean) {
        val changes = scope2.owner.lastEvent.changes
        val size: Int = changes.size
        while (index < size) {
            val change = changes.get(index) as PointerChange
            if (InputUtil.positionChanged(change)) {
                change.consume()
            }
            index++
        }
    }
    return UnitValue.INSTANCE
}

/**
 * Moves the group at index, with all its descendants and slots, out of SlotTable into SlotTable2
 * at SlotTable2's current group, and returns the anchors that moved with it. Each group occupies
 * five ints in the groups array. Field 2 holds the parent index and field 4 the data anchor, and
 * both are rewritten for the new position. SlotTable2 must already be positioned where the groups
 * should land.
 */
fun moveGroups(
    SlotTable: SlotWriter,
    index: Int,
    SlotTable2: SlotWriter,
    viaCursor: Boolean,
    advanceTarget: Boolean,
    removeSource: Boolean
): List<Anchor> {
    // The moved range covers groups index until index + size, and its data runs from dataStart to
    // dataEnd. Example: a group at 4 with size 3 spans groups 4, 5 and 6, so end is 7.
    val size = SlotTable.groupSize(index)
    val end = index + size
    val dataStart = SlotTable.dataIndex(SlotTable.groups, SlotTable.groupAddress(index))
    val dataEnd = SlotTable.dataIndex(SlotTable.groups, SlotTable.groupAddress(end))
    val dataLength = dataEnd - dataStart
    val hasMark: Int
    // hasMark records whether the moved root carries any flag bit in 0xc000000, so that the target
    // parent can be marked after the move.
    if (index >= 0 && (SlotTable.groups[SlotTable.groupAddress(index) * 5 + 1] and 0xc000000) != 0) {
        hasMark = 1
    } else {
        hasMark = 0
    }
    // Space for the groups and the slot data is opened in the target first, so the copies below
    // write into reserved gaps.
    SlotTable2.insertGroups(size)
    SlotTable2.insertSlots(dataLength, SlotTable2.currentGroup)
    // The source gaps are moved past the range so that the groups and slots being copied are
    // contiguous in their arrays.
    if (SlotTable.groupGapStart < end) {
        SlotTable.moveGroupGapTo(end)
    }
    if (SlotTable.slotsGapStart < dataEnd) {
        SlotTable.moveSlotGapTo(dataEnd, end)
    }
    val groups: IntArray = SlotTable2.groups
    val current: Int = SlotTable2.currentGroup
    val sourceGroups: IntArray = SlotTable.groups
    val destOffset = current * 5
    // Copies five ints per group from the source range into the target starting at current * 5,
    // then copies the slot objects from dataStart until dataEnd to currentSlot.
    ArrayCopy.copyInts(destOffset, index * 5, end * 5, sourceGroups, groups)
    val slots = SlotTable2.slots
    val currentSlot: Int = SlotTable2.currentSlot
    ArrayCopy.copyObjects(SlotTable.slots, slots, currentSlot, dataStart, dataEnd)
    val parent: Int = SlotTable2.parent
    // The moved root takes the target's current parent as its parent.
    groups[destOffset + 2] = parent
    // delta shifts absolute group indices from the source position to the target position.
    // Example: index 4 moved to current 10 gives delta 6, so a child whose parent was 4 now points
    // to 10.
    val delta = current - index
    val moveEnd = current + size
    val slotDelta = currentSlot - SlotTable2.dataIndex(groups, current)
    var gapOwner: Int = SlotTable2.slotsGapOwner
    val gapLength: Int = SlotTable2.slotsGapLength
    val length = slots.size
    // Every moved group except the root has its parent index shifted by delta and its data anchor
    // recomputed with slotDelta. An anchor past the gap start is stored as a negative distance
    // from the end of the slot array. Example: with length 100 and gap length 20, a data index of
    // 70 past the gap becomes -(100 - 20 - 70 + 1) = -11. For groups after the gap owner the
    // threshold is 0, so every positive index is stored from the end.
    for (group in current until moveEnd) {
        if (group != current) {
            groups[group * 5 + 2] += delta
        }
        var dataIdx = SlotTable2.dataIndex(groups, group) + slotDelta
        val gapStart: Int = if (gapOwner < group) 0 else SlotTable2.slotsGapStart
        if (dataIdx > gapStart) {
            dataIdx = -(length - gapLength - dataIdx + 1)
        }
        groups[group * 5 + 4] = dataIdx
        // When the loop passes the gap owner, ownership moves to the next group; the final owner
        // is written back after the loop.
        if (group == gapOwner) {
            gapOwner++
        }
    }
    SlotTable2.slotsGapOwner = gapOwner
    // Anchors that point into index until end are found in the source list, shifted by delta, and
    // inserted into the target list at the position for its current group. They are then removed
    // from the source list.
    val startAnchor: Int = ResultKt.anchorLocation(SlotTable.anchors, index, SlotTable.size())
    val endAnchor: Int = ResultKt.anchorLocation(SlotTable.anchors, end, SlotTable.size())
    val list: List<Anchor>
    if (startAnchor < endAnchor) {
        val anchors = SlotTable.anchors
        val moved = ArrayList<Anchor>(endAnchor - startAnchor)
        list = moved
        for (a in startAnchor until endAnchor) {
            val anchor: Anchor = anchors.get(a)
            anchor.location += delta
            moved.add(anchor)
        }
        val insertAt: Int = ResultKt.anchorLocation(SlotTable2.anchors, SlotTable2.currentGroup, SlotTable2.size())
        SlotTable2.anchors.addAll(insertAt, list)
        anchors.subList(startAnchor, endAnchor).clear()
    } else {
        list = EmptyList.INSTANCE
    }
    if (!list.isEmpty()) {
        val sourceInfo = SlotTable.sourceInfo
        if (sourceInfo != null) {
            val targetInfo = SlotTable2.sourceInfo
            val count: Int = list.size
            for (n in 0 until count) {
                val info = sourceInfo.get(list.get(n)) as GroupSourceInfo?
            }
            if (sourceInfo.isEmpty()) {
                SlotTable.sourceInfo = null
            }
        }
    }
    val parentAfter: Int = SlotTable2.parent
    val targetInfo = SlotTable2.sourceInfo
    if (targetInfo != null) {
        val anchor: Anchor? = SlotTable2.anchorOf(parent)
        if (anchor != null) {
            val info = targetInfo.get(anchor) as GroupSourceInfo?
        }
    }
    // parentIndex is read before any removal, because removing groups changes the source indices.
    val parentIndex: Int = SlotTable.parentIndex(SlotTable.groups, index)
    val removed: Boolean
    // When removeSource is false, the source keeps its copy. With viaCursor, the source writer is
    // walked to the parent and then to index using startGroup and advanceBy, the group is removed
    // through the cursor, and the opened groups are closed again. Otherwise the groups and their
    // slots are removed directly by range.
    if (!removeSource) {
        removed = false
    } else if (viaCursor) {
        val hasParent: Int = if (parentIndex >= 0) 1 else 0
        if (hasParent != 0) {
            SlotTable.startGroup()
            SlotTable.advanceBy(parentIndex - SlotTable.currentGroup)
            SlotTable.startGroup()
        }
        SlotTable.advanceBy(index - SlotTable.currentGroup)
        removed = SlotTable.removeGroup()
        if (hasParent != 0) {
            SlotTable.skipToGroupEnd()
            SlotTable.endGroup()
            SlotTable.skipToGroupEnd()
            SlotTable.endGroup()
        }
    } else {
        removed = SlotTable.removeGroups(index, size)
        SlotTable.removeSlots(dataStart, dataLength, index - 1)
    }
    // The moved anchors were already taken out of the source list, so a removal that reports
    // removed anchors raises a runtime error.
    if (removed) {
        RuntimeHelpers.composeRuntimeError("Unexpectedly removed anchors")
        throw NullPointerException()
    }
    // The target's node count grows by 1 when the moved root is a node; otherwise it grows by the
    // node count recorded for the root.
    SlotTable2.nodeCount += if (ResultKt.isNode(groups, current)) 1 else ResultKt.nodeCount(groups, current)
    // With advanceTarget, the target cursor ends just past the moved groups and slots, ready for
    // the next insertion.
    if (advanceTarget) {
        SlotTable2.currentGroup = moveEnd
        SlotTable2.currentSlot = currentSlot + dataLength
    }
    // A mark carried by the moved root is reflected on its new parent.
    if (hasMark != 0) {
        SlotTable2.markGroup(parent)
    }
    return list
}

/**
 * Searches the child chain below node for the first ModifierNode whose kinds share a bit with the
 * mask i. The chain is walked only when the first child exists and its aggregateKinds includes a
 * bit of i. The walk stops with null at the first node whose kinds contain bit value 2, or at the
 * end of the chain. node must be a ModifierNode, or the cast fails.
 */
fun findNearestNodeWithMask(
    node: DelegatableNode,
    i: Int
): ModifierNode? {
    var child: ModifierNode? = (node as ModifierNode).node.child
    if (child != null && (child.aggregateKinds and i) != 0) {
        while (child != null) {
            val kinds: Int = child.kinds
            if ((kinds and 2) != 0) {
                return null
            }
            if ((kinds and i) != 0) {
                return child
            }
            child = child.child
        }
        return null
    }
    return null
}

/**
 * Copies set and appends element, sizing the LinkedHashSet for one extra entry. If element is
 * already present, the result has the same items in the same order as the copy, since
 * LinkedHashSet keeps the first insertion position.
 */
fun plusElement(set: Set<*>, element: Any?): LinkedHashSet<Any?> {
    val linkedHashSet: LinkedHashSet<Any?> = LinkedHashSet(MapCapacity.forSize(set.size + 1))
    linkedHashSet.addAll(set)
    linkedHashSet.add(element)
    return linkedHashSet
}

/**
 * Looks up string resource i through the Context of the current composition. The consumed
 * configuration is discarded, but reading that composition local ties this call to configuration
 * changes, so the string is fetched again after a change such as a new locale. composer must be a
 * Composer2.
 */
fun stringResource(i: Int, composer: Composer): String {
    val localConfiguration = AndroidCompositionLocals_androidKt.getLocalConfiguration()
    val impl = composer as Composer2
    impl.consume(localConfiguration)
    return (impl.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context).resources.getString(i)
}

/**
 * Performs one resumable step of a drag gesture: it waits for a pointer to pass touch slop, starts
 * the sink, tracks the drag, and then finishes or cancels. Label 0 is a fresh call, label 1
 * resumes after awaitSlop, and label 2 resumes after trackDrag. Other labels raise an
 * illegal-state error before the try block. Before each suspension, scope, sink and the down
 * change are saved in the frame, since a resumed call receives only the frame.
 */
fun handleCancellableAwait(
    scope: FlowEmitter,
    sink: Sink,
    batch: ResponseBatch,
    continuation: ContinuationBase
): Any? {
    var scope2 = scope
    var sink2 = sink
    // Resume the existing frame or start a new one
    val frame: DragContinuation
    // Follows the same frame reuse rule as handleCoroutineStep: a set sign bit on the label marks
    // a resume and is cleared here.
    if (continuation is DragContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
        frame = continuation
        frame.label = frame.label - Int.MIN_VALUE
    } else {
        frame = DragContinuation(continuation)
    }
    var result: Any? = frame.result
    val label: Int = frame.label
    val suspended = CoroutineState.COROUTINE_SUSPENDED
    if (label == 0) {
        ResultKt.throwOnFailure(result)
    } else if (label != 1 && label != 2) {
        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
    try {
        if (label == 2) {
            sink2 = frame.sink
            scope2 = frame.scope
            ResultKt.throwOnFailure(result)
        } else {
            val down: PointerChange
            if (label == 1) {
                down = frame.down
                sink2 = frame.sink
                val savedScope = frame.scope
                ResultKt.throwOnFailure(result)
                scope2 = savedScope
            } else {
                // The first change in the batch is the down change, and its id is what awaitSlop
                // follows.
                down = ListUtil.first(batch.changes) as PointerChange
                val pointerId: Long = down.id
                frame.scope = scope
                frame.sink = sink
                frame.down = down
                frame.label = 1
                result = ObjectEquality.awaitSlop(scope, pointerId, frame)
                if (result === suspended) {
                    return suspended
                }
            }
            val slopChange = result as PointerChange?
            if (slopChange == null) {
                return UnitValue.INSTANCE
            }
            val position: Long = slopChange.position
            // The gesture continues only when the reported change lies closer than touchSlop to
            // the down position; otherwise it returns Unit without starting the sink.
            if (!(Offsets.distance(Offsets.minus(down.position, position)) < scope2.viewConfiguration().touchSlop())) {
                return UnitValue.INSTANCE
            }
            // sink.start receives the reported position before trackDrag begins.
            sink2.start(position)
            val pointerId: Long = slopChange.id
            val lambda = DragLambda(sink2, 1)
            frame.scope = scope2
            frame.sink = sink2
            // down is not needed after this point, so it is cleared from the frame while the drag
            // is tracked.
            frame.down = null
            frame.label = 2
            result = ObjectEquality.trackDrag(scope2, pointerId, lambda, frame)
            if (result === suspended) {
                return suspended
            }
        }
        // A true result from trackDrag consumes every moved change in the last event and then
        // calls finish. A false result calls onCancel instead.
        if (result as Boolean) {
            val changes = scope2.owner.lastEvent.changes
            val size: Int = changes.size
            for (i in 0 until size) {
                val change = changes.get(i) as PointerChange
                if (InputUtil.positionChanged(change)) {
                    change.consume()
                }
            }
            sink2.finish()
            return UnitValue.INSTANCE
        }
        sink2.onCancel()
        return UnitValue.INSTANCE
    } catch (e: CancellationException) {
        sink2.onCancel()
        throw e
    }
}

/**
 * Visits every TraversableNode above item whose traverse key is the PointerHoverIcon key and whose
 * type matches item, stopping as soon as callback returns false. It walks the modifier chain of
 * item's LayoutNode from item's parent toward the head, then the chains of the LayoutNodes reached
 * through p(), each from its tail. Only nodes whose kinds contain bit 0x40000 are examined. item
 * must be attached; otherwise an illegal-state error is raised.
 */
fun visitPointerIconAncestors(
    item: ResponseItem,
    callback: Callback
) {
    val self: ModifierNode = item.node
    if (self.attached) {
        var node: ModifierNode? = self.parent
        var layoutNode: LayoutNode? = ObjectEquality.requireLayoutNode(item)
        while (layoutNode != null) {
            // The loop skips all of this LayoutNode's nodes when the head's aggregateKinds lacks
            // bit 0x40000.
            if ((layoutNode.y.head.aggregateKinds and 0x40000) != 0) {
                while (node != null) {
                    if ((node.kinds and 0x40000) != 0) {
                        var current: ModifierNode? = node
                        var stack: NodeVector? = null
                        // Performs a depth-first walk of node and its delegates. A DelegatingNode
                        // with exactly one matching delegate continues with that delegate
                        // directly. With several, all of them, and the current node if still set,
                        // go onto a stack created on first need with room for 16. When a branch is
                        // done, the next node comes from ObjectEquality.popOrNull, and the walk
                        // ends when that yields null.
                        while (current != null) {
                            if (current is TraversableNode) {
                                var proceed = true
                                // The key is compared here by string equality. The callback's
                                // Boolean decides whether the walk goes on, and false returns from
                                // the whole visit at once.
                                if ("androidx.compose.ui.input.pointer.PointerHoverIcon" == current.traverseKey() &&
                                    NodeUtil.isSameType(item, current)
                                ) {
                                    proceed = callback.invoke(current) as Boolean
                                }
                                if (!proceed) {
                                    return
                                }
                            } else if ((current.kinds and 0x40000) != 0 && current is DelegatingNode) {
                                var delegate: ModifierNode? = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kinds and 0x40000) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = ObjectEquality.popOrNull(stack)
                        }
                    }
                    node = node.parent
                }
            }
            // layoutNode is replaced by layoutNode.p(). If that is non-null and has a chain, node
            // restarts at the chain's tail; otherwise node becomes null and the walk ends with
            // this LayoutNode.
            layoutNode = layoutNode.p()
            if (layoutNode != null) {
                val chain: NodeChain? = layoutNode.y
                if (chain != null) {
                    node = chain.tail
                    continue
                }
            }
            node = null
        }
        return
    }
    ThrowHelper.illegalState("visitAncestors called on an unattached node")
}

/**
 * Visits the nodes below start that carry kind bit 0x40000 and are TraversableNodes with the
 * hover-icon key and a type matching start, stopping the whole visit when callback returns false.
 * Pending branches are kept in a NodeVector and removed from its end, so the most recently queued
 * branch is visited first. In each branch only the first node with the kind bit is visited,
 * together with its delegates, and nodes below it in that branch are not reached. start must be
 * attached; otherwise an illegal-state error is raised.
 */
fun visitChildren(
    start: AttachedNode,
    callback: Callback
) {
    val self: ModifierNode = start.node
    if (self.attached) {
        val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
        val child: ModifierNode? = self.child
        // Without a direct child, the branches to search are the ones ObjectEquality.addChildren
        // supplies for self.
        if (child == null) {
            ObjectEquality.addChildren(branches, self)
        } else {
            branches.add(child)
        }
        while (branches.isNotEmpty()) {
            var node: ModifierNode? = branches.removeAt(branches.size - 1) as ModifierNode
            // A branch whose aggregateKinds lacks the bit is not walked; only the children that
            // addChildren supplies for it are queued.
            if ((node!!.aggregateKinds and 0x40000) == 0) {
                ObjectEquality.addChildren(branches, node)
                continue
            }
            while (node != null) {
                if ((node.kinds and 0x40000) != 0) {
                    var stack: NodeVector? = null
                    while (node != null) {
                        if (node is TraversableNode) {
                            // Here the key is compared by identity with
                            // EqualityPolicy.hoverIconKey. The condition is true only for a
                            // matching node whose callback returned false, which ends the visit.
                            if (if (EqualityPolicy.hoverIconKey !== node.traverseKey() || !NodeUtil.isSameType(start, node)) false
                                else !(callback.invoke(node) as Boolean)
                            ) {
                                return
                            }
                        } else if ((node.kinds and 0x40000) != 0 && node is DelegatingNode) {
                            var delegate: ModifierNode? = node.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kinds and 0x40000) != 0) {
                                    if (++count == 1) {
                                        node = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (node != null) {
                                            stack.add(node)
                                            node = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        node = ObjectEquality.popOrNull(stack)
                    }
                    // The break ends this branch once its first matching node and that node's
                    // delegates are done.
                    break
                }
                node = node.child
            }
        }
        return
    }
    ThrowHelper.illegalState("visitChildren called on an unattached node")
}

/**
 * Reads j as an unsigned 64-bit value and converts it to Double. The top 53 bits, taken by an
 * unsigned shift, are scaled by 2048, and the low 11 bits are added, so negative Longs map to
 * values at or above 2^63. Example: -1L gives (2^53 - 1) * 2048 + 2047, which rounds to 2^64.
 */
fun longToDouble(j: Long): Double {
    return (j ushr 11) * 2048.0 + (j and 0x7ffL)
}

/**
 * Works on each 3-bit group of i: bit 0 of the group is kept, bit 1 becomes bit 1 OR bit 2, and
 * bit 2 becomes bit 1 AND bit 2. The 0xc9249249 mask also keeps bits 30 and 31 unchanged. Example:
 * 4 (binary 100) becomes 2, while 2 stays 2 and 6 stays 6.
 */
fun interleaveBits(i: Int): Int {
    val lowBits = 0x12492492 and i
    val highBits = 0x24924924 and i
    return (i and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
}

/**
 * Returns NamedInsets named s with all four sides 0.
 */
fun createEmptySpan(
    i: Int,
    s: String
): NamedInsets {
    return NamedInsets(IntInsets(0, 0, 0, 0), s)
}

/**
 * Shows a quote inside a card with a translucent white container, a border in color, and content
 * from CardContentLambda variant 0. Change bits follow the Compose compiler convention: each
 * parameter has a 3-bit slot starting at bit 1, where 2 means known unchanged and 4 means changed.
 * A slot the caller already filled is kept as is.
 */
fun BreathCard(
    quote: QuoteItem,
    active: Boolean,
    color: Long,
    onNext: Action,
    composer: Composer,
    i: Int
) {
    val impl = composer as Composer2
    impl.startRestartGroup(1861565916)
    var dirty: Int
    // quote is compared with changed, which uses equality, while ActionCard compares its item with
    // changedInstance, which uses identity.
    if ((i and 6) == 0) {
        dirty = (if (impl.changed(quote)) 4 else 2) or i
    } else {
        dirty = i
    }
    if ((i and 0x30) == 0) {
        dirty = dirty or (if (impl.changedBoolean(active)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        dirty = dirty or (if (impl.changedLong(color)) 256 else 128)
    }
    // The last parameter's bits are folded in only for this test. Mask 0x493 keeps bit 0, which
    // forces recomposition, and the low bit of each of the four slots. Equality with 1170 (0x492)
    // means all four are unchanged and nothing is forced, so the body is skipped when the composer
    // allows it.
    if (((if ((i and 0xc00) == 0) dirty or (if (impl.changedInstance(onNext)) 2048 else 1024) else dirty) and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val modifier: Modifier = PaddingKt.i(SizeKt.e(EmptyModifier.INSTANCE, 1.0f), 8.0f, 0.0f, 2)
        val colors = NodeUtil.cardColors(ColorValue.withAlpha(0.85f, ColorValue.WHITE), impl, 6)
        val border = Drawing.border(1.5f, ColorValue.withAlpha(0.35f, color))
        Widgets.card(modifier, Shapes.rounded(18.0f), colors, null, border,
            LambdaFactory.composableLambda(impl, 1697494862, CardContentLambda(color, quote, active, onNext, 0)), impl, 196614, 8)
    }
    // When a restart scope exists, its update block calls this function again with the same
    // arguments and the original bits i, so this group can recompose on its own.
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = CardRestartLambda(quote, active, color, onNext, i, 0)
    }
}

/**
 * checkConfig validates config before any bitmap is allocated. The bitmap uses the default color
 * space and is wrapped in a PlatformWrapper with tag 3.
 */
fun createBitmapImage(width: Int, height: Int, config: Int): PlatformWrapper {
    val colorSpace = ColorSpaces.defaultColorSpace
    LambdaFactory.checkConfig(config)
    val bitmap: Bitmap = Bitmaps.create(width, height, config, true, colorSpace)
    return PlatformWrapper(3, bitmap)
}

/**
 * Hosts navigation starting at the dashboard route, with a navigation builder made from the
 * repositories and actions. Unlike the cards, this function computes every parameter's change bit
 * unconditionally and ORs it with i.
 */
fun DashboardScreen(
    submitted: NavigationController,
    settingsRepository: SettingsRepository,
    todayCount: UsageTracker,
    scriptLibrary: ScriptStore,
    restoreState: StateRestorer,
    shareAdapter: Action,
    modifier: Modifier?,
    composer: Composer,
    i: Int
) {
    val impl = composer as Composer2
    impl.startRestartGroup(1424549872)
    val flags: Int = i or (if (impl.changedInstance(submitted)) 4 else 2) or
            (if (impl.changedInstance(settingsRepository)) 32 else 16) or
            (if (impl.changedInstance(todayCount)) 256 else 128) or
            (if (impl.changed(scriptLibrary)) 2048 else 1024) or
            (if (impl.changedInstance(restoreState)) 16384 else 8192) or
            (if (impl.changedInstance(shareAdapter)) 131072 else 65536)
    val dirty: Int = (if (impl.changed(modifier)) 1048576 else 524288) or flags
    // 0x92493 keeps the force bit and the low bit of all seven slots, so 599186 (0x92492) means
    // all seven are unchanged.
    if ((0x92493 and dirty) == 599186 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val route = Screen.Dashboard.route
        impl.startReplaceableGroup(-1224400529)
        // The builder is rebuilt when settingsRepository, todayCount or restoreState differ by
        // identity, or when the slot of scriptLibrary (bits 10 to 12) or of shareAdapter (bits 16
        // to 18) says changed. submitted and modifier are not keys, so otherwise the remembered
        // builder is reused.
        val invalid: Boolean = impl.changedInstance(settingsRepository) or impl.changedInstance(todayCount) or
                impl.changedInstance(restoreState) or ((dirty and 0x1c00) == 2048) or ((0x70000 and dirty) == 131072)
        var builder: Any? = impl.rememberedValue()
        if (invalid || builder === ComposerCompanion.EMPTY) {
            val action = DashboardActionLambda(settingsRepository, todayCount, restoreState, scriptLibrary, shareAdapter, 0)
            impl.updateRememberedValue(action)
            builder = action
        }
        val navBuilder = builder as Callback
        impl.end(false)
        // For navHost, submitted's slot passes through in bits 1 to 3, and 0x30 fills the route
        // slot. modifier's slot moves down by 12, from bits 19 to 21 to bits 7 to 9, which matches
        // modifier's place as the third argument.
        LayoutHelpers.navHost(submitted, route, modifier, navBuilder, impl, (dirty and 0xe) or 0x30 or ((dirty shr 12) and 0x380))
    }
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = DashboardRestartLambda(submitted, settingsRepository, todayCount, scriptLibrary, restoreState, shareAdapter, modifier, i)
    }
}

/**
 * Shows usageStats' title and text, a progress line and a hint over a canvas drawn by
 * GlowDrawLambda variant 1, all inside a centered box. usageStats is compared by its ordinal. Five
 * slots are tracked, and the 0x2493 mask equal to 9362 (0x2492) means all five are unchanged with
 * nothing forced.
 */
fun UsageStatsPanel(
    usageStats: Mantra,
    current: Int,
    total: Int,
    pulse: Float,
    color: Long,
    composer: Composer,
    changed: Int
) {
    val integer: Int = 0
    val impl = composer as Composer2
    impl.startRestartGroup(-1779733459)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changedInt(usageStats.ordinal)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInt(current)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInt(total)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedFloat(pulse)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.changedLong(color)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val base = EmptyModifier.INSTANCE
        val boxModifier: Modifier = SizeKt.k(base, 260.0f)
        val center = EqualityPolicy.center
        impl.startReplaceableGroup(733328855)
        val boxPolicy = BoxLayout.rememberBoxPolicy(center, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash: Int = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val constructor = ComposeUiNodeKeys.constructor
        val boxContent = LayoutHelpers.materializerOf(boxModifier)
        // This node emission pattern recurs throughout the file. A node is created while inserting
        // and reused otherwise, then the measure policy and locals are applied. The compound key
        // hash is written when inserting or when it differs from the remembered value.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setPolicy = ComposeUiNodeKeys.setMeasurePolicy
        InputUtil.updateNode(impl, setPolicy, boxPolicy)
        val setLocals = ComposeUiNodeKeys.setLocalMap
        InputUtil.updateNode(impl, setLocals, localMap)
        val setKeyHash = ComposeUiNodeKeys.setCompositeKeyHash
        if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), keyHash)) {
            ComposeInline.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeInline.materialize(impl, boxContent, impl, integer, 2058660585)
        val fill: FillElement = SizeKt.c
        impl.startReplaceableGroup(-1633490746)
        // The draw lambda is rebuilt only when the pulse slot (bits 10 to 12) or the color slot
        // (bits 13 to 15) says changed.
        val invalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if ((0xe000 and dirty) == 16384) 1 else 0)
        var draw: Any? = impl.rememberedValue()
        if (invalid != 0 || draw === ComposerCompanion.EMPTY) {
            draw = GlowDrawLambda(pulse, color, 1)
            impl.updateRememberedValue(draw)
        }
        val onDraw = draw as Callback
        impl.end(false)
        Drawing.canvas(fill, onDraw, impl, 6)
        val alignment = EqualityPolicy.centerHorizontally
        val arrangement = Widgets.centerArrangement
        val columnModifier: Modifier = PaddingKt.i(base, 16.0f, 0.0f, 2)
        impl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, alignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnKeyHash: Int = impl.compoundKeyHash
        val columnLocals = impl.currentLocalMap()
        val columnContent = LayoutHelpers.materializerOf(columnModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        InputUtil.updateNode(impl, setPolicy, columnPolicy)
        InputUtil.updateNode(impl, setLocals, columnLocals)
        if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), columnKeyHash)) {
            ComposeInline.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        ComposeInline.materialize(impl, columnContent, impl, integer, 2058660585)
        val title = usageStats.title
        val titleSize = Units.sp(15)
        val weight = FontWeights.STRONG
        TextWidget.text(title, null, ColorValue.withAlpha(0.75f, color), titleSize, weight, null, Units.sp(1), null, 0L, 0, false, 0, 0, null, impl,
            12782592, 0, 130898)
        ColumnBlock(impl, SizeKt.g(base, 6.0f))
        val body = usageStats.text
        val bodySize = Units.sp(20)
        val lineHeight = Units.sp(26)
        val align = TextAlignValue(3)
        // The body text's flags move color's slot down by 6, from bits 13 to 15 to bits 7 to 9,
        // which is the slot of the color argument of TextWidget.text.
        TextWidget.text(body, null, color, bodySize, weight, FontFamilies.display, 0L, align, lineHeight, 0, false, 0, 0, null, impl,
            ((dirty shr 6) and 0x380) or 0x30c00, 6, 129426)
        ColumnBlock(impl, SizeKt.g(base, 6.0f))
        // Example: current 3 and total 10 produce 3 / 10.
        val progress = "$current / $total"
        val progressSize = Units.sp(16)
        TextWidget.text(progress, null, ColorValue.withAlpha(0.85f, color), progressSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
            199680, 0, 131026)
        ColumnBlock(impl, SizeKt.g(base, 2.0f))
        val hintSize = Units.sp(11)
        TextWidget.text("\u8f7b\u89e6\u5c4f\u5e55 \u00b7 \u8bf5\u5492\u5b9a\u5fc3", null, ColorValue.withAlpha(0.6f, color), hintSize, null, null, 0L,
            null, 0L, 0, false, 0, 0, null, impl, 3078, 0, 131058)
        // The two endBlocks calls close the column first and then the box, the reverse of the
        // order they were opened.
        ComposeInline.endBlocks(impl, false, true, false, false)
        ComposeInline.endBlocks(impl, false, true, false, false)
    }
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = MantraRestartLambda(usageStats, current, total, pulse, color, changed)
    }
}

/**
 * Builds a paragraph layout for s from intrinsics that use two empty lists, passing i, false and j
 * through to the paragraph.
 */
fun createTextField(
    s: String,
    textIndent: TextStyleSpec,
    j: Long,
    density: DensityValue,
    fontResolver: FontResolver,
    i: Int,
    mask: Int
): TextLayoutParagraph {
    val empty: EmptyList = EmptyList.INSTANCE
    return TextLayoutParagraph(ParagraphIntrinsics(s, textIndent, empty, empty, fontResolver, density), i, false, j)
}

/**
 * Uses the same structure as BreathCard for a ReflectionItem: a container from a fixed color at
 * 0.9 alpha, a border in color, and content from CardContentLambda variant 1. reflection is
 * compared by identity through changedInstance.
 */
fun ActionCard(
    reflection: ReflectionItem,
    active: Boolean,
    color: Long,
    onNext: Action,
    composer: Composer,
    i: Int
) {
    val impl = composer as Composer2
    impl.startRestartGroup(-1119727561)
    var dirty: Int
    if ((i and 6) == 0) {
        dirty = (if (impl.changedInstance(reflection)) 4 else 2) or i
    } else {
        dirty = i
    }
    if ((i and 0x30) == 0) {
        dirty = dirty or (if (impl.changedBoolean(active)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        dirty = dirty or (if (impl.changedLong(color)) 256 else 128)
    }
    if (((if ((i and 0xc00) == 0) dirty or (if (impl.changedInstance(onNext)) 2048 else 1024) else dirty) and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val modifier: Modifier = PaddingKt.i(SizeKt.e(EmptyModifier.INSTANCE, 1.0f), 8.0f, 0.0f, 2)
        val colors = NodeUtil.cardColors(ColorValue.withAlpha(0.9f, Drawing.color(4294835191L)), impl, 6)
        val border = Drawing.border(1.5f, ColorValue.withAlpha(0.35f, color))
        Widgets.card(modifier, Shapes.rounded(18.0f), colors, null, border,
            LambdaFactory.composableLambda(impl, 1133097733, CardContentLambda(color, reflection, active, onNext, 1)), impl, 196614, 8)
    }
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = CardRestartLambda(reflection, active, color, onNext, i, 1)
    }
}

/**
 * Shows Widgets.dialog with g and content from ScaffoldLambda variant 4. With one parameter the
 * skip test needs only bits 0 and 1, where 2 means g is unchanged and nothing is forced. The
 * restart block uses ScaffoldLambda variant 5.
 */
fun SectionContainer(g: Action, composer: Composer, i: Int) {
    val impl = composer as Composer2
    impl.startRestartGroup(2055848822)
    if ((i and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        Widgets.dialog(g, null, LambdaFactory.composableLambda(impl, 1533696191, ScaffoldLambda(4, g)), impl, 390, 2)
    }
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ScaffoldLambda(g, i, 5)
    }
}

/**
 * Emits one leaf layout node with EmptyMeasurePolicy and the given modifier, which is applied
 * through setModifier rather than a materializer. It opens replaceable groups but no restart
 * group, so it recomposes only as part of its caller. The final endBlocks call closes its groups.
 */
fun ColumnBlock(composer: Composer, modifier: Modifier) {
    val impl = composer as Composer2
    impl.startReplaceableGroup(-72882467)
    val policy = EmptyMeasurePolicy.INSTANCE
    impl.startReplaceableGroup(544976794)
    val keyHash: Int = impl.compoundKeyHash
    val materialized = Drawing.materialize(impl, modifier)
    val localMap = impl.currentLocalMap()
    val constructor = ComposeUiNodeKeys.constructor
    impl.startReplaceableGroup(1405779621)
    impl.startReusableNode()
    if (impl.inserting) {
        impl.createNode(NodeFactory(4, constructor))
    } else {
        impl.useNode()
    }
    InputUtil.updateNode(impl, ComposeUiNodeKeys.setMeasurePolicy, policy)
    InputUtil.updateNode(impl, ComposeUiNodeKeys.setLocalMap, localMap)
    InputUtil.updateNode(impl, ComposeUiNodeKeys.setModifier, materialized)
    val setKeyHash = ComposeUiNodeKeys.setCompositeKeyHash
    if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), keyHash)) {
        ComposeInline.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
    }
    ComposeInline.endBlocks(impl, true, false, false, false)
}

/**
 * Composes the pause screen: a box with an animated canvas behind a column that holds a header,
 * middle content chosen by mode, and action buttons. Changes are tracked in three words, changed,
 * changed1 and changed2, with a 3-bit slot per parameter. defaults has one bit for each parameter
 * that should take its default. A defaulted slot is filled with both low bits so it never counts
 * as changed, and its default value is applied only when the body runs.
 */
fun RootPanel(
    mode: Mode,
    targetPackage: String?,
    current: Int,
    total: Int,
    mantraKey: String?,
    feedbackEnabled: Boolean,
    retainedFlag: Boolean,
    retainedOption: Boolean,
    showUsageReminder: Boolean,
    reminderMinutes: Int,
    usageSeconds: Int,
    recentOpens: Int,
    reminderLevel: ReminderLevel?,
    waitSeconds: Int,
    awaitingDecision: Boolean,
    onTap: Action,
    onContinue: Action?,
    onLeave: Action?,
    calibrating: Boolean,
    onCalibrationDone: Action?,
    header: BiCallback?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int
) {
    val integer: Int = 0
    val impl = composer as Composer2
    impl.startRestartGroup(2055182988)
    // mode is compared by ordinal, and its change bit is computed even when the caller already
    // filled the slot.
    val modeFlags: Int = (if (impl.changedInt(mode.ordinal)) 4 else 2) or changed
    val defaultPkg = defaults and 2
    val pkgFlags: Int
    var pkg: String? = targetPackage
    if (defaultPkg != 0) {
        pkgFlags = modeFlags or 0x30
    } else {
        pkgFlags = modeFlags or (if (impl.changed(targetPackage)) 32 else 16)
    }
    val currentChanged = impl.changedInt(current)
    val withCurrent = pkgFlags or (if (currentChanged) 256 else 128)
    val withTotal = if ((changed and 0xc00) == 0) withCurrent or (if (impl.changedInt(total)) 2048 else 1024) else withCurrent
    val mantraChanged = impl.changed(mantraKey)
    var dirty = withTotal or (if (mantraChanged) 16384 else 8192)
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (impl.changedBoolean(feedbackEnabled)) 131072 else 65536)
    }
    val defaultReminder = defaults and 0x100
    val withReminder: Int
    if (defaultReminder != 0) {
        withReminder = dirty or 0x6000000
    } else {
        withReminder = dirty or (if (impl.changedBoolean(showUsageReminder)) 67108864 else 33554432)
    }
    val defaultMinutes = defaults and 0x200
    val dirty0: Int
    if (defaultMinutes != 0) {
        dirty0 = withReminder or 0x30000000
    } else {
        dirty0 = withReminder or (if (impl.changedInt(reminderMinutes)) 536870912 else 268435456)
    }
    val defaultSeconds = defaults and 0x400
    var dirty1: Int
    if (defaultSeconds != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (impl.changedInt(usageSeconds)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val defaultOpens = defaults and 0x800
    if (defaultOpens != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (impl.changedInt(recentOpens)) 32 else 16)
    }
    val defaultLevel = defaults and 0x1000
    if (defaultLevel != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        // A null reminderLevel is compared as ordinal -1.
        dirty1 = dirty1 or (if (impl.changedInt(if (reminderLevel == null) -1 else reminderLevel.ordinal)) 256 else 128)
    }
    val defaultWait = defaults and 0x2000
    if (defaultWait != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (impl.changedInt(waitSeconds)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (impl.changedBoolean(awaitingDecision)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onTap)) 131072 else 65536)
    }
    val defaultContinue = defaults and 0x10000
    if (defaultContinue != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onContinue)) 1048576 else 524288)
    }
    val defaultLeave = defaults and 0x20000
    if (defaultLeave != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onLeave)) 8388608 else 4194304)
    }
    val defaultCalibrating = defaults and 0x40000
    if (defaultCalibrating != 0) {
        dirty1 = dirty1 or 0x6000000
    } else if ((changed1 and 0x6000000) == 0) {
        dirty1 = dirty1 or (if (impl.changedBoolean(calibrating)) 67108864 else 33554432)
    }
    val defaultDone = defaults and 0x80000
    if (defaultDone != 0) {
        dirty1 = dirty1 or 0x30000000
    } else if ((changed1 and 0x30000000) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(onCalibrationDone)) 536870912 else 268435456)
    }
    val defaultHeader = defaults and 0x100000
    val dirty2: Int
    var content: BiCallback?
    if (defaultHeader != 0) {
        content = header
        dirty2 = 6
    } else {
        content = header
        if ((changed2 and 6) == 0) {
            dirty2 = changed2 or (if (impl.changedInstance(header)) 4 else 2)
        } else {
            dirty2 = changed2
        }
    }
    var option = retainedOption
    var showReminder = showUsageReminder
    var minutes = reminderMinutes
    var seconds = usageSeconds
    var opens = recentOpens
    var wait = waitSeconds
    var calib = calibrating
    val level: ReminderLevel?
    val continueAction: Action?
    val leaveAction: Action?
    val doneAction: Action?
    if ((dirty0 and 0x12012493) == 302064786 && (0x12492493 and dirty1) == 306783378 && (dirty2 and 3) == 2 && impl.isSkipping()) {
        impl.skipToGroupEnd()
        level = reminderLevel
        continueAction = onContinue
        leaveAction = onLeave
        doneAction = onCalibrationDone
    } else {
        // The defaults are an empty package, retainedOption false, no usage reminder, 15 minutes,
        // 0 seconds, 0 opens, STANDARD level, 0 wait, calibrating false and no header. Default
        // actions are remembered NoOpAction instances, variants 5, 6 and 7, so the same instance
        // is reused across recompositions.
        if (defaultPkg != 0) {
            pkg = ""
        }
        option = if ((defaults and 0x80) != 0) false else option
        if (defaultReminder != 0) {
            showReminder = false
        }
        if (defaultMinutes != 0) {
            minutes = 15
        }
        if (defaultSeconds != 0) {
            seconds = 0
        }
        opens = if (defaultOpens != 0) 0 else opens
        level = if (defaultLevel != 0) ReminderLevel.STANDARD else reminderLevel
        if (defaultWait != 0) {
            wait = 0
        }
        val empty = ComposerCompanion.EMPTY
        if (defaultContinue != 0) {
            impl.startReplaceableGroup(1849434622)
            var remembered: Any? = impl.rememberedValue()
            if (remembered === empty) {
                remembered = NoOpAction(5)
                impl.updateRememberedValue(remembered)
            }
            continueAction = remembered as Action
            impl.endReplaceableGroup()
        } else {
            continueAction = onContinue
        }
        if (defaultLeave != 0) {
            impl.startReplaceableGroup(1849434622)
            var remembered: Any? = impl.rememberedValue()
            if (remembered === empty) {
                remembered = NoOpAction(6)
                impl.updateRememberedValue(remembered)
            }
            leaveAction = remembered as Action
            impl.endReplaceableGroup()
        } else {
            leaveAction = onLeave
        }
        if (defaultCalibrating != 0) {
            calib = false
        }
        if (defaultDone != 0) {
            impl.startReplaceableGroup(1849434622)
            var remembered: Any? = impl.rememberedValue()
            if (remembered === empty) {
                remembered = NoOpAction(7)
                impl.updateRememberedValue(remembered)
            }
            doneAction = remembered as Action
            impl.endReplaceableGroup()
        } else {
            doneAction = onCalibrationDone
        }
        content = if (defaultHeader != 0) null else header
        // Haptics is rebuilt only when the Context changes.
        val context = impl.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
        impl.startReplaceableGroup(5004770)
        val contextChanged = impl.changed(context)
        var hapticsValue: Any? = impl.rememberedValue()
        if (contextChanged || hapticsValue === empty) {
            hapticsValue = Haptics(context)
            impl.updateRememberedValue(hapticsValue)
        }
        val haptics = hapticsValue as Haptics
        impl.endReplaceableGroup()
        impl.startReplaceableGroup(773894976)
        // The coroutine scope is created once, stored in a ScopeHolder, and reused on later
        // recompositions.
        impl.startReplaceableGroup(-492369756)
        var holderValue: Any? = impl.rememberedValue()
        if (holderValue === empty) {
            val scope = Effects.createScope(impl)
            val holder = ScopeHolder(scope)
            impl.updateRememberedValue(holder)
            holderValue = holder
        }
        impl.endReplaceableGroup()
        val coroutineScope = (holderValue as ScopeHolder).scope
        impl.endReplaceableGroup()
        // mantraKey is parsed again on every run of this body.
        val mantra: Mantra = MantraParser.fromText(mantraKey)
        impl.startReplaceableGroup(-1633490746)
        val decisionBits = dirty1 and 0xe000
        val waitBits = dirty1 and 0x1c00
        // The countdown state starts at wait and is reset when the wait or awaitingDecision slot
        // says changed. The launched effect is keyed on those same two values and receives the
        // countdown state.
        val countdownInvalid = (if (waitBits == 2048) 1 else 0) or (if (decisionBits == 16384) 1 else 0)
        var countdownValue: Any? = impl.rememberedValue()
        if (countdownInvalid != 0 || countdownValue === empty) {
            countdownValue = ResultKt.mutableStateOf(wait)
            impl.updateRememberedValue(countdownValue)
        }
        val countdown = countdownValue as MutableValue
        impl.endReplaceableGroup()
        val effectKey1: Boolean = awaitingDecision
        val effectKey2: Int = wait
        impl.startReplaceableGroup(-1746271574)
        val effectInvalid: Boolean = (decisionBits == 16384) or (waitBits == 2048) or impl.changed(countdown)
        var effectValue: Any? = impl.rememberedValue()
        if (effectInvalid || effectValue === empty) {
            effectValue = CountdownEffect(awaitingDecision, wait, countdown, null)
            impl.updateRememberedValue(effectValue)
        }
        val effect = effectValue as BiCallback
        impl.endReplaceableGroup()
        Effects.launchedEffect(effectKey1, effectKey2, effect, impl)
        impl.startReplaceableGroup(1849434622)
        // A random quote and a random reflection are picked once and kept in remembered states,
        // which are later handed to NextItemAction.
        var quoteValue: Any? = impl.rememberedValue()
        if (quoteValue === empty) {
            quoteValue = ResultKt.mutableStateOf(ListUtil.randomElement(ContentLists.quotes) as QuoteItem)
            impl.updateRememberedValue(quoteValue)
        }
        val quoteState = quoteValue as MutableValue
        impl.endReplaceableGroup()
        impl.startReplaceableGroup(1849434622)
        var reflectionValue: Any? = impl.rememberedValue()
        if (reflectionValue === empty) {
            reflectionValue = ResultKt.mutableStateOf(ListUtil.randomElement(ContentLists.reflections) as ReflectionItem)
            impl.updateRememberedValue(reflectionValue)
        }
        val reflectionState = reflectionValue as MutableValue
        impl.endReplaceableGroup()
        // Each of the four modes has its own palette: one color, a three-color gradient, and two
        // more colors. Any other ordinal reaches noWhenBranchMatched and returns.
        val palette: Palette = when (mode.ordinal) {
            0 -> Palette(ColorValue.valueOf(Drawing.color(4281162824L)),
                RuntimeHelpers.listOf(arrayOf(ColorValue.valueOf(Drawing.color(4294113268L)), ColorValue.valueOf(Drawing.color(4293127655L)),
                    ColorValue.valueOf(Drawing.color(4292076248L)))),
                ColorValue.valueOf(Drawing.color(4282215256L)), ColorValue.valueOf(Drawing.color(4283070062L)))
            1 -> Palette(ColorValue.valueOf(Drawing.color(4288559160L)),
                RuntimeHelpers.listOf(arrayOf(ColorValue.valueOf(Drawing.color(4294636270L)), ColorValue.valueOf(Drawing.color(4294239452L)),
                    ColorValue.valueOf(Drawing.color(4293448390L)))),
                ColorValue.valueOf(Drawing.color(4290070343L)), ColorValue.valueOf(Drawing.color(4290791505L)))
            2 -> Palette(ColorValue.valueOf(Drawing.color(4280503157L)),
                RuntimeHelpers.listOf(arrayOf(ColorValue.valueOf(Drawing.color(4294113018L)), ColorValue.valueOf(Drawing.color(4293061879L)),
                    ColorValue.valueOf(Drawing.color(4292010224L)))),
                ColorValue.valueOf(Drawing.color(4281556622L)), ColorValue.valueOf(Drawing.color(4283069086L)))
            3 -> Palette(ColorValue.valueOf(Drawing.color(4286075946L)),
                RuntimeHelpers.listOf(arrayOf(ColorValue.valueOf(Drawing.color(4294637294L)), ColorValue.valueOf(Drawing.color(4294109656L)),
                    ColorValue.valueOf(Drawing.color(4293253056L)))),
                ColorValue.valueOf(Drawing.color(4287391288L)), ColorValue.valueOf(Drawing.color(4288576334L)))
            else -> {
                SelectionMode.noWhenBranchMatched()
                return
            }
        }
        val accent: Long = palette.accent.value
        val muted: Long = palette.muted.value
        val glow: Long = palette.glow.value
        // Three animations share one infinite transition. breath runs from 0 to 1 over 4000 ms
        // with the standard easing. wave runs from 0 to 2π over 6000 ms, and particles from 0 to
        // 1000 over 30000 ms, both linear.
        val transition = Animations.rememberInfiniteTransition("pauseAtmosphere", impl, 0)
        val breath = Animations.animateFloat(transition, 0.0f, 1.0f,
            RuntimeHelpers.infiniteRepeatable(RuntimeHelpers.tween(4000, 2, Easings.standard), 2, 4), "pauseBreath", impl, 29112, 0)
        val linear = Easings.linear
        val wave = Animations.animateFloat(transition, 0.0f, 6.2831855f,
            RuntimeHelpers.infiniteRepeatable(RuntimeHelpers.tween(6000, 2, linear), 1, 4), "pauseWave", impl, 28728, 0)
        val particles = Animations.animateFloat(transition, 0.0f, 1000.0f,
            RuntimeHelpers.infiniteRepeatable(RuntimeHelpers.tween(30000, 2, linear), 1, 4), "pauseParticle", impl, 29112, 0)
        impl.startReplaceableGroup(1849434622)
        var ripplesValue: Any? = impl.rememberedValue()
        if (ripplesValue === empty) {
            // The ripple list is created once and passed to both the tap handler and the draw
            // lambda.
            ripplesValue = ResultKt.mutableStateListOf()
            impl.updateRememberedValue(ripplesValue)
        }
        val ripples = ripplesValue as StateList
        impl.endReplaceableGroup()
        impl.startReplaceableGroup(5004770)
        val modeBits = dirty0 and 0xe
        val particlesInvalid = if (modeBits == 4) 1 else 0
        var particleValue: Any? = impl.rememberedValue()
        // Sixteen particles are built from fixed formulas of n, so the set is identical each time
        // it is built; it is rebuilt only when mode's slot says changed. Example for n = 5: the
        // values are 0.05, 0.95, 0.0004, 0.00031, 5.0, 0.2 and 225.0.
        if (particlesInvalid != 0 || particleValue === empty) {
            val list = ArrayList<Particle>(16)
            particleValue = list
            for (n in 0 until 16) {
                val f3 = (n % 4).toFloat()
                list.add(Particle(n * 61 % 100 / 100.0f, n * 79 % 100 / 100.0f,
                    0.0001f * f3 + 0.0003f, n % 3 * 8e-05f + 0.00015f, 2.0f * f3 + 3.0f,
                    n % 5 * 0.12f + 0.2f, n * 45.0f % 360.0f))
            }
            impl.updateRememberedValue(particleValue)
        }
        val particleList = particleValue as List<*>
        impl.endReplaceableGroup()
        val appLabel: String
        // pkg is non-null once the default is applied, so an explicit null without the default bit
        // fails the !! with NullPointerException. An empty package gives an empty label.
        if (pkg!!.length > 0) {
            appLabel = AppNames.labelFor(pkg)
        } else {
            appLabel = ""
        }
        val base = EmptyModifier.INSTANCE
        val fillModifier: Modifier = SizeKt.d(base)
        val gradientStart: Long = InputUtil.offsetOf(0.0f, 0.0f)
        // Both gradient points have x = 0, so the gradient varies only along y, starting at the
        // top.
        val gradientEnd: Long = InputUtil.offsetOf(0.0f, Float.POSITIVE_INFINITY)
        val backgroundModifier: Modifier = BackgroundKt.a(fillModifier, GradientBrush(palette.gradient, gradientStart, gradientEnd))
        val inputKey: Boolean = awaitingDecision
        impl.startReplaceableGroup(-1224400529)
        val tapBits = dirty1 and 0x70000
        // The tap handler is rebuilt when the slot of awaitingDecision, onTap, feedbackEnabled or
        // mode says changed, or when haptics or the coroutine scope differ by identity.
        val tapInvalid: Boolean = (decisionBits == 16384) or (tapBits == 131072) or ((dirty0 and 0x70000) == 131072) or
                (modeBits == 4) or impl.changedInstance(haptics) or impl.changedInstance(coroutineScope)
        var tapValue: Any? = impl.rememberedValue()
        if (tapInvalid || tapValue === empty) {
            val handler = PauseTapHandler(awaitingDecision, onTap, feedbackEnabled, mode, haptics, ripples, coroutineScope, null)
            impl.updateRememberedValue(handler)
            tapValue = handler
        }
        val tapHandler = tapValue as BiCallback
        impl.endReplaceableGroup()
        // The pointer input element receives mode and awaitingDecision together with the handler.
        val rootModifier: Modifier = backgroundModifier.then(SuspendPointerInputElement(mode, inputKey, tapHandler, 4))
        impl.startReplaceableGroup(733328855)
        val topStart = EqualityPolicy.topStart
        val rootPolicy = BoxLayout.rememberBoxPolicy(topStart, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val rootKeyHash: Int = RuntimeHelpers.currentCompositeKeyHash(impl)
        val rootLocals = impl.localMap()
        val constructor = ComposeUiNodeKeys.constructor
        val rootContent = LayoutHelpers.materializerOf(rootModifier)
        impl.startReusableNode()
        if (impl.insertingNow()) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setPolicy = ComposeUiNodeKeys.setMeasurePolicy
        InputUtil.updateNode(impl, setPolicy, rootPolicy)
        val setLocals = ComposeUiNodeKeys.setLocalMap
        InputUtil.updateNode(impl, setLocals, rootLocals)
        val setKeyHash = ComposeUiNodeKeys.setCompositeKeyHash
        if (impl.insertingNow() || !ObjectEquality.areEqual(impl.rememberedValue(), rootKeyHash)) {
            ComposeInline.applyKeyHash(rootKeyHash, impl, rootKeyHash, setKeyHash)
        }
        // The box's content starts here: the canvas comes first, and the column is placed after
        // it, so the column draws over the canvas.
        rootContent.invoke(UpdaterFactory.wrap(impl), impl, integer)
        impl.startReplaceableGroup(2058660585)
        val canvasModifier: Modifier = SizeKt.d(base)
        impl.startReplaceableGroup(-1224400529)
        // The draw lambda is rebuilt when any of its inputs changes. The animated inputs are
        // passed as State objects, so only a different State object counts as changed, not a new
        // frame value.
        val drawInvalid: Boolean = impl.changed(breath) or impl.changedLong(accent) or impl.changed(wave) or
                impl.changedInstance(particleList) or impl.changed(particles) or impl.changedLong(glow) or impl.changedLong(muted)
        var drawValue: Any? = impl.rememberedValue()
        if (drawInvalid || drawValue === empty) {
            drawValue = AtmosphereDrawLambda(accent, particleList, ripples, breath, wave, glow, particles, muted)
            impl.updateRememberedValue(drawValue)
        }
        val onDraw = drawValue as Callback
        impl.endReplaceableGroup()
        Drawing.canvas(canvasModifier, onDraw, impl, 6)
        val columnModifier: Modifier = PaddingKt.j(PaddingKt.i(Drawing.insetsPadding(Drawing.insetsPadding(SizeKt.d(base),
            InsetsSpec(3, 16)), InsetsSpec(3, 14)), 24.0f, 0.0f, 2), 0.0f, 16.0f, 0.0f, 24.0f, 5)
        val centerH = EqualityPolicy.centerHorizontally
        val spread = Widgets.spaceBetweenArrangement
        impl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayout.columnMeasurePolicy(spread, centerH, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnKeyHash: Int = RuntimeHelpers.currentCompositeKeyHash(impl)
        val columnLocals = impl.localMap()
        val columnContent = LayoutHelpers.materializerOf(columnModifier)
        impl.startReusableNode()
        if (impl.insertingNow()) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        InputUtil.updateNode(impl, setPolicy, columnPolicy)
        InputUtil.updateNode(impl, setLocals, columnLocals)
        if (impl.insertingNow() || !ObjectEquality.areEqual(impl.rememberedValue(), columnKeyHash)) {
            ComposeInline.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        columnContent.invoke(UpdaterFactory.wrap(impl), impl, integer)
        impl.startReplaceableGroup(2058660585)
        // A caller-supplied header replaces the default header and receives dirty2's slot bits for
        // its call.
        if (content != null) {
            impl.startReplaceableGroup(-494297397)
            content.invoke(impl, dirty2 and 0xe)
            impl.endReplaceableGroup()
        } else {
            impl.startReplaceableGroup(-494135670)
            impl.startReplaceableGroup(-483455358)
            val headerPolicy = ColumnLayout.columnMeasurePolicy(Widgets.topArrangement, centerH, impl)
            impl.startReplaceableGroup(-1323940314)
            val headerKeyHash: Int = RuntimeHelpers.currentCompositeKeyHash(impl)
            val headerLocals = impl.localMap()
            val headerContent = LayoutHelpers.materializerOf(base)
            impl.startReusableNode()
            if (impl.insertingNow()) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            InputUtil.updateNode(impl, setPolicy, headerPolicy)
            InputUtil.updateNode(impl, setLocals, headerLocals)
            if (impl.insertingNow() || !ObjectEquality.areEqual(impl.rememberedValue(), headerKeyHash)) {
                ComposeInline.applyKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash)
            }
            headerContent.invoke(UpdaterFactory.wrap(impl), impl, integer)
            impl.startReplaceableGroup(2058660585)
            // The default header shows a calibration chip while calibrating. Otherwise it shows a
            // chip with the app label when one exists, and nothing when the label is empty. The
            // empty branch still opens a group so the endReplaceableGroup below stays balanced.
            if (calib) {
                impl.startReplaceableGroup(-1629957841)
                val chipModifier: Modifier = PaddingKt.h(BackgroundKt.c(NodeUtil.clip(base,
                    Shapes.rounded(20.0f)), ColorValue.withAlpha(0.12f, accent)), 14.0f, 6.0f)
                impl.startReplaceableGroup(733328855)
                val chipPolicy = BoxLayout.rememberBoxPolicy(topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val chipKeyHash: Int = RuntimeHelpers.currentCompositeKeyHash(impl)
                val chipLocals = impl.localMap()
                val chipContent = LayoutHelpers.materializerOf(chipModifier)
                impl.startReusableNode()
                if (impl.insertingNow()) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                InputUtil.updateNode(impl, setPolicy, chipPolicy)
                InputUtil.updateNode(impl, setLocals, chipLocals)
                if (impl.insertingNow() || !ObjectEquality.areEqual(impl.rememberedValue(), chipKeyHash)) {
                    ComposeInline.applyKeyHash(chipKeyHash, impl, chipKeyHash, setKeyHash)
                }
                chipContent.invoke(UpdaterFactory.wrap(impl), impl, integer)
                impl.startReplaceableGroup(2058660585)
                val icon = mode.icon
                val label = mode.label
                TextWidget.text(StringBuilder(icon).append(" ").append(label).append(" \u00b7 \u8c03\u6821\u4f53\u9a8c")
                    .toString(), null, accent, Units.sp(12), FontWeights.STRONG, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                    199680, 0, 131026)
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
            } else {
                if (appLabel.length > 0) {
                    impl.startReplaceableGroup(-1629233216)
                    val chipModifier: Modifier = PaddingKt.h(BackgroundKt.c(NodeUtil.clip(base,
                        Shapes.rounded(20.0f)), ColorValue.withAlpha(0.1f, accent)), 14.0f, 6.0f)
                    impl.startReplaceableGroup(733328855)
                    val chipPolicy = BoxLayout.rememberBoxPolicy(topStart, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val chipKeyHash: Int = RuntimeHelpers.currentCompositeKeyHash(impl)
                    val chipLocals = impl.localMap()
                    val chipContent = LayoutHelpers.materializerOf(chipModifier)
                    impl.startReusableNode()
                    if (impl.insertingNow()) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    InputUtil.updateNode(impl, setPolicy, chipPolicy)
                    InputUtil.updateNode(impl, setLocals, chipLocals)
                    if (impl.insertingNow() || !ObjectEquality.areEqual(impl.rememberedValue(), chipKeyHash)) {
                        ComposeInline.applyKeyHash(chipKeyHash, impl, chipKeyHash, setKeyHash)
                    }
                    chipContent.invoke(UpdaterFactory.wrap(impl), impl, integer)
                    impl.startReplaceableGroup(2058660585)
                    TextWidget.text("\u6b63\u5728\u6253\u5f00 " + appLabel, null, accent, Units.sp(12), FontWeights.MEDIUM, null, 0L, null, 0L, 0,
                        false, 0, 0, null, impl, 199680, 0, 131026)
                    impl.endReplaceableGroup()
                    impl.endNode()
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                } else {
                    impl.startReplaceableGroup(-1642012160)
                }
                impl.endReplaceableGroup()
            }
            // A usage reminder takes precedence over the open-count notice.
            if (showReminder) {
                impl.startReplaceableGroup(-1628522603)
                ColumnBlock(impl, SizeKt.g(base, 8.0f))
                val noticeModifier: Modifier = PaddingKt.h(BackgroundKt.c(NodeUtil.clip(base,
                    Shapes.rounded(6.0f)), ColorValue.withAlpha(0.12f, accent)), 12.0f, 5.0f)
                impl.startReplaceableGroup(733328855)
                val noticePolicy = BoxLayout.rememberBoxPolicy(topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val noticeKeyHash: Int = RuntimeHelpers.currentCompositeKeyHash(impl)
                val noticeLocals = impl.localMap()
                val noticeContent = LayoutHelpers.materializerOf(noticeModifier)
                impl.startReusableNode()
                if (impl.insertingNow()) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                InputUtil.updateNode(impl, setPolicy, noticePolicy)
                InputUtil.updateNode(impl, setLocals, noticeLocals)
                if (impl.insertingNow() || !ObjectEquality.areEqual(impl.rememberedValue(), noticeKeyHash)) {
                    ComposeInline.applyKeyHash(noticeKeyHash, impl, noticeKeyHash, setKeyHash)
                }
                noticeContent.invoke(UpdaterFactory.wrap(impl), impl, integer)
                // Example: 150 seconds show (150 + 30) / 60 = 3, while 59 seconds fall back to
                // minutes, which is 15 by default.
                impl.startReplaceableGroup(2058660585)
                // Seconds of continuous use are rounded to minutes from one minute on
                TextWidget.text(ComposeInline.joinAround(if (seconds >= 60) (seconds + 30) / 60 else minutes,
                    "\u23f1\ufe0f \u89c2\u770b\u63d0\u9192 \u00b7 \u5df2\u8fde\u7eed\u4f7f\u7528 ",
                    " \u5206\u949f\uff0c\u7ed9\u773c\u775b\u7559\u4e2a\u767d"), null, accent, Units.sp(11), FontWeights.STRONG,
                    null, 0L, null, 0L, 0, false, 0, 0, null, impl, 199680, 0, 131026)
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
            } else {
                // The open-count notice appears when the reminder level is not OFF and there was
                // at least one recent open.
                if (level != ReminderLevel.OFF && opens >= 1) {
                    impl.startReplaceableGroup(-1627586000)
                    ColumnBlock(impl, SizeKt.g(base, 8.0f))
                    val noticeModifier: Modifier = PaddingKt.h(BackgroundKt.c(NodeUtil.clip(base,
                        Shapes.rounded(6.0f)), ColorValue.withAlpha(0.12f, Drawing.color(4290791505L))), 10.0f, 4.0f)
                    impl.startReplaceableGroup(733328855)
                    val noticePolicy = BoxLayout.rememberBoxPolicy(topStart, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val noticeKeyHash: Int = RuntimeHelpers.currentCompositeKeyHash(impl)
                    val noticeLocals = impl.localMap()
                    val noticeContent = LayoutHelpers.materializerOf(noticeModifier)
                    impl.startReusableNode()
                    if (impl.insertingNow()) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    InputUtil.updateNode(impl, setPolicy, noticePolicy)
                    InputUtil.updateNode(impl, setLocals, noticeLocals)
                    if (impl.insertingNow() || !ObjectEquality.areEqual(impl.rememberedValue(), noticeKeyHash)) {
                        ComposeInline.applyKeyHash(noticeKeyHash, impl, noticeKeyHash, setKeyHash)
                    }
                    noticeContent.invoke(UpdaterFactory.wrap(impl), impl, integer)
                    impl.startReplaceableGroup(2058660585)
                    // The number shown is opens + 1, so 2 recent opens show 3. A positive wait
                    // selects the longer text.
                    val openNumber = opens + 1
                    val notice: String = if (wait > 0)
                        ComposeInline.joinAround(openNumber, "\u77ed\u65f6\u95f4\u5185\u7b2c ",
                            " \u6b21\u6253\u5f00 \u00b7 \u60f3\u6e05\u695a\u4e86\u518d\u8fdb\uff1b\u60f3\u653e\u4e0b\u968f\u65f6\u53ef\u4ee5\u8d70")
                    else ComposeInline.joinAround(openNumber, "\u77ed\u65f6\u95f4\u5185\u7b2c ", " \u6b21\u6253\u5f00")
                    val noticeSize = Units.sp(11)
                    TextWidget.text(notice, null, Drawing.color(4290791505L), noticeSize, FontWeights.STRONG, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
                        200064, 0, 131026)
                    impl.endReplaceableGroup()
                    impl.endNode()
                    impl.endReplaceableGroup()
                    impl.endReplaceableGroup()
                } else {
                    impl.startReplaceableGroup(-1642012160)
                }
                impl.endReplaceableGroup()
            }
            impl.endReplaceableGroup()
            impl.endNode()
            impl.endReplaceableGroup()
            impl.endReplaceableGroup()
            impl.endReplaceableGroup()
        }
        // The middle box centers its content, which depends on mode.
        val centerModifier: Modifier = ColumnWeight.weighted(SizeKt.f(base))
        val center = EqualityPolicy.center
        impl.startReplaceableGroup(733328855)
        val centerPolicy = BoxLayout.rememberBoxPolicy(center, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val centerKeyHash: Int = RuntimeHelpers.currentCompositeKeyHash(impl)
        val centerLocals = impl.localMap()
        val centerContent = LayoutHelpers.materializerOf(centerModifier)
        impl.startReusableNode()
        if (impl.insertingNow()) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        InputUtil.updateNode(impl, setPolicy, centerPolicy)
        InputUtil.updateNode(impl, setLocals, centerLocals)
        if (impl.insertingNow() || !ObjectEquality.areEqual(impl.rememberedValue(), centerKeyHash)) {
            ComposeInline.applyKeyHash(centerKeyHash, impl, centerKeyHash, setKeyHash)
        }
        centerContent.invoke(UpdaterFactory.wrap(impl), impl, integer)
        impl.startReplaceableGroup(2058660585)
        // Mode 0 shows BreathRatePanel, mode 1 UsageStatsPanel, mode 2 BreathCard with the quote,
        // and mode 3 ActionCard with the reflection. The two panels read breath's current value
        // during composition, so this body recomposes as that value animates.
        val modeIndex = mode.ordinal
        if (modeIndex != 0) {
            if (modeIndex != 1) {
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        impl.startReplaceableGroup(-1982210132)
                        impl.endReplaceableGroup()
                        SelectionMode.noWhenBranchMatched()
                        return
                    }
                    impl.startReplaceableGroup(-1317733775)
                    val reflection = getWaveState(reflectionState)
                    impl.startReplaceableGroup(-1633490746)
                    // onNext is rebuilt when onTap's slot says changed, and it wraps onTap
                    // together with the reflection state.
                    val nextInvalid = if (tapBits == 131072) 1 else 0
                    var nextValue: Any? = impl.rememberedValue()
                    if (nextInvalid != 0 || nextValue === empty) {
                        nextValue = NextItemAction(onTap, reflectionState, 2)
                        impl.updateRememberedValue(nextValue)
                    }
                    val onNext = nextValue as Action
                    impl.endReplaceableGroup()
                    // The card's flags move awaitingDecision's slot down by 9, from bits 13 to 15
                    // of dirty1 to bits 4 to 6, which is the slot of active.
                    ActionCard(reflection, awaitingDecision, accent, onNext, impl, (dirty1 shr 9) and 0x70)
                    impl.endReplaceableGroup()
                } else {
                    impl.startReplaceableGroup(-1318224753)
                    val quote = getBreathState(quoteState)
                    impl.startReplaceableGroup(-1633490746)
                    val nextInvalid = if (tapBits == 131072) 1 else 0
                    var nextValue: Any? = impl.rememberedValue()
                    if (nextInvalid != 0 || nextValue === empty) {
                        nextValue = NextItemAction(onTap, quoteState, 1)
                        impl.updateRememberedValue(nextValue)
                    }
                    val onNext = nextValue as Action
                    impl.endReplaceableGroup()
                    BreathCard(quote, awaitingDecision, accent, onNext, impl, (dirty1 shr 9) and 0x70)
                    impl.endReplaceableGroup()
                }
            } else {
                impl.startReplaceableGroup(-1318616066)
                // Shifting down by 3 moves current's slot (bits 7 to 9) and total's slot (bits 10
                // to 12) to bits 4 to 9, their slots as the second and third arguments of
                // UsageStatsPanel.
                UsageStatsPanel(mantra, current, total, (breath.getValue() as Number).toFloat(), accent, impl, (dirty0 shr 3) and 0x3f0)
                impl.endReplaceableGroup()
            }
        } else {
            impl.startReplaceableGroup(-1318957779)
            // Shifting down by 6 moves current and total to bits 1 to 6, their slots as the first
            // two arguments of BreathRatePanel.
            BreathRatePanel(current, total, (breath.getValue() as Number).toFloat(), accent, impl, (dirty0 shr 6) and 0x7e)
            impl.endReplaceableGroup()
        }
        impl.endReplaceableGroup()
        impl.endNode()
        impl.endReplaceableGroup()
        impl.endReplaceableGroup()
        val actionsModifier: Modifier = PaddingKt.j(SizeKt.f(base), 0.0f, 0.0f, 0.0f, 8.0f, 7)
        impl.startReplaceableGroup(-483455358)
        val actionsPolicy = ColumnLayout.columnMeasurePolicy(Widgets.topArrangement, centerH, impl)
        impl.startReplaceableGroup(-1323940314)
        val actionsKeyHash: Int = RuntimeHelpers.currentCompositeKeyHash(impl)
        val actionsLocals = impl.localMap()
        val actionsContent = LayoutHelpers.materializerOf(actionsModifier)
        impl.startReusableNode()
        if (impl.insertingNow()) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        InputUtil.updateNode(impl, setPolicy, actionsPolicy)
        InputUtil.updateNode(impl, setLocals, actionsLocals)
        if (impl.insertingNow() || !ObjectEquality.areEqual(impl.rememberedValue(), actionsKeyHash)) {
            ComposeInline.applyKeyHash(actionsKeyHash, impl, actionsKeyHash, setKeyHash)
        }
        actionsContent.invoke(UpdaterFactory.wrap(impl), impl, integer)
        impl.startReplaceableGroup(2058660585)
        // While a decision is pending, calibration shows a filled done button. Otherwise the
        // continue button is enabled once the countdown is 0 or below, followed by a leave button.
        // With no pending decision, a single outlined button offers done while calibrating and
        // leave otherwise.
        if (awaitingDecision) {
            impl.startReplaceableGroup(-316469241)
            if (calib) {
                impl.startReplaceableGroup(-316502597)
                val buttonModifier: Modifier = SizeKt.g(SizeKt.e(base, 0.9f), 52.0f)
                val colors = RuntimeHelpers.buttonColors(accent, ColorValue.WHITE, 0L, 0L, impl, 12)
                // The onClick slot comes from onCalibrationDone's bits 28 to 30 of dirty1, moved
                // down by 27.
                Widgets.button(doneAction, buttonModifier, false, Shapes.rounded(26.0f), colors, null, null, null, null, Widgets.defaultButtonContent, impl,
                    ((dirty1 shr 27) and 0xe) or 0x30000030, 484)
                impl.endReplaceableGroup()
            } else {
                impl.startReplaceableGroup(-315587601)
                val ready: Boolean
                if ((countdown.getValue() as Number).toInt() <= 0) {
                    ready = true
                } else {
                    ready = false
                }
                val buttonModifier: Modifier = SizeKt.g(SizeKt.e(base, 0.9f), 52.0f)
                val white: Long = ColorValue.WHITE
                val colors = RuntimeHelpers.buttonColors(accent, white, ColorValue.withAlpha(0.35f, accent), ColorValue.withAlpha(0.6f, white), impl, 0)
                // The continue button's onClick slot comes from onContinue's bits 19 to 21, moved
                // down by 18, and the leave button's slot comes from onLeave's bits 22 to 24,
                // moved down by 21.
                Widgets.button(continueAction, buttonModifier, ready, Shapes.rounded(26.0f), colors, null, null, null, null,
                    LambdaFactory.composableLambda(impl, -1721109587, ContinueLabelLambda(ready, showReminder, countdown)), impl,
                    ((dirty1 shr 18) and 0xe) or 0x30000030, 480)
                Widgets.outlinedButton(leaveAction, SizeKt.g(ComposeInline.spacedFillWidth(base, 10.0f, impl, base, 0.9f), 46.0f), false,
                    Shapes.rounded(23.0f), null, Drawing.border(1.0f, ColorValue.withAlpha(0.5f, accent)), null, null,
                    LambdaFactory.composableLambda(impl, 34458927, LeaveLabelLambda(accent, showReminder)), impl,
                    ((dirty1 shr 21) and 0xe) or 0x30000030, 436)
                impl.endReplaceableGroup()
            }
            impl.endReplaceableGroup()
        } else {
            impl.startReplaceableGroup(-313345898)
            if (calib) {
                impl.startReplaceableGroup(-313331018)
                Widgets.outlinedButton(doneAction, SizeKt.g(SizeKt.e(base, 0.85f), 46.0f), false, Shapes.rounded(23.0f), null,
                    Drawing.border(1.0f, ColorValue.withAlpha(0.4f, accent)), null, null,
                    LambdaFactory.composableLambda(impl, -607043793, ButtonLabelLambda(accent, 1)), impl,
                    ((dirty1 shr 27) and 0xe) or 0x30000030, 436)
                impl.endReplaceableGroup()
            } else {
                impl.startReplaceableGroup(-312643965)
                Widgets.outlinedButton(leaveAction, SizeKt.g(SizeKt.e(base, 0.85f), 46.0f), false, Shapes.rounded(23.0f), null,
                    Drawing.border(1.0f, ColorValue.withAlpha(0.4f, accent)), null, null,
                    LambdaFactory.composableLambda(impl, 908436408, ButtonLabelLambda(accent, 0)), impl,
                    ((dirty1 shr 21) and 0xe) or 0x30000030, 436)
                impl.endReplaceableGroup()
            }
            impl.endReplaceableGroup()
        }
        // These closings match, in reverse order, the opening of the actions column, the outer
        // column and the root box.
        impl.endReplaceableGroup()
        impl.endNode()
        impl.endReplaceableGroup()
        impl.endReplaceableGroup()
        impl.endReplaceableGroup()
        impl.endNode()
        impl.endReplaceableGroup()
        impl.endReplaceableGroup()
        impl.endReplaceableGroup()
        impl.endNode()
        impl.endReplaceableGroup()
        impl.endReplaceableGroup()
    }
    // The restart block passes the resolved values together with the original defaults mask, so
    // the defaults are applied again when the function restarts.
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.setUpdateBlock(PauseRestartLambda(mode, pkg, current, total, mantraKey, feedbackEnabled, retainedFlag, option,
            showReminder, minutes, seconds, opens, level, wait, awaitingDecision, onTap, continueAction, leaveAction, calib, doneAction,
            content, changed, changed1, changed2, defaults))
    }
}

/**
 * Reads the remembered quote; the state must hold a QuoteItem, or the cast fails.
 */
fun getBreathState(state: MutableValue): QuoteItem {
    return state.getValue() as QuoteItem
}

/**
 * Reads the remembered reflection; the state must hold a ReflectionItem, or the cast fails.
 */
fun getWaveState(state: MutableValue): ReflectionItem {
    return state.getValue() as ReflectionItem
}

/**
 * Uses the same layout as UsageStatsPanel, with a headline style from the current typography and a
 * progress line of current over breathingRate. The glow comes from GlowDrawLambda variant 0, with
 * subdivisionTemplates as its first argument.
 */
fun BreathRatePanel(
    current: Int,
    breathingRate: Int,
    subdivisionTemplates: Float,
    color: Long,
    composer: Composer,
    changed: Int
) {
    val integer: Int = 0
    val impl = composer as Composer2
    impl.startRestartGroup(-584723568)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changedInt(current)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInt(breathingRate)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedFloat(subdivisionTemplates)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedLong(color)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val base = EmptyModifier.INSTANCE
        val boxModifier: Modifier = SizeKt.k(base, 240.0f)
        val center = EqualityPolicy.center
        impl.startReplaceableGroup(733328855)
        val boxPolicy = BoxLayout.rememberBoxPolicy(center, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash: Int = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val constructor = ComposeUiNodeKeys.constructor
        val boxContent = LayoutHelpers.materializerOf(boxModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setPolicy = ComposeUiNodeKeys.setMeasurePolicy
        InputUtil.updateNode(impl, setPolicy, boxPolicy)
        val setLocals = ComposeUiNodeKeys.setLocalMap
        InputUtil.updateNode(impl, setLocals, localMap)
        val setKeyHash = ComposeUiNodeKeys.setCompositeKeyHash
        if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), keyHash)) {
            ComposeInline.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeInline.materialize(impl, boxContent, impl, integer, 2058660585)
        val fill: FillElement = SizeKt.c
        impl.startReplaceableGroup(-1633490746)
        // The draw lambda is rebuilt when the color slot (bits 10 to 12) or the
        // subdivisionTemplates slot (bits 7 to 9) says changed.
        val invalid = (if ((dirty and 0x1c00) == 2048) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
        var draw: Any? = impl.rememberedValue()
        if (invalid != 0 || draw === ComposerCompanion.EMPTY) {
            draw = GlowDrawLambda(subdivisionTemplates, color, 0)
            impl.updateRememberedValue(draw)
        }
        val onDraw = draw as Callback
        impl.end(false)
        Drawing.canvas(fill, onDraw, impl, 6)
        val alignment = EqualityPolicy.centerHorizontally
        val arrangement = Widgets.centerArrangement
        impl.startReplaceableGroup(-483455358)
        val columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, alignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val columnKeyHash: Int = impl.compoundKeyHash
        val columnLocals = impl.currentLocalMap()
        val columnContent = LayoutHelpers.materializerOf(base)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        InputUtil.updateNode(impl, setPolicy, columnPolicy)
        InputUtil.updateNode(impl, setLocals, columnLocals)
        if (impl.inserting || !ObjectEquality.areEqual(impl.rememberedValue(), columnKeyHash)) {
            ComposeInline.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        ComposeInline.materialize(impl, columnContent, impl, integer, 2058660585)
        val headline = (impl.consume(TypographyLocals.local) as TypographySet).headline
        val weight = FontWeights.STRONG
        val letterSpacing = Units.sp(2)
        // color's slot moves down by 3, from bits 10 to 12 to bits 7 to 9, which matches its place
        // as the third argument of TextWidget.text.
        TextWidget.text("\u6df1\u547c\u5438", null, color, 0L, weight, FontFamilies.display, letterSpacing, null, 0L, 0, false, 0, 0, headline, impl,
            ((dirty shr 3) and 0x380) or 0xc30006, 0, 65306)
        ColumnBlock(impl, SizeKt.g(base, 4.0f))
        val progress = "$current / $breathingRate"
        val progressSize = Units.sp(18)
        TextWidget.text(progress, null, ColorValue.withAlpha(0.85f, color), progressSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, impl,
            199680, 0, 131026)
        ColumnBlock(impl, SizeKt.g(base, 2.0f))
        val hintSize = Units.sp(11)
        TextWidget.text("\u8f7b\u89e6\u5c4f\u5e55 \u00b7 \u6c89\u6dc0\u5fc3\u7387", null, ColorValue.withAlpha(0.6f, color), hintSize, null, null, 0L,
            null, 0L, 0, false, 0, 0, null, impl, 3078, 0, 131058)
        ComposeInline.endBlocks(impl, false, true, false, false)
        ComposeInline.endBlocks(impl, false, true, false, false)
    }
    val restartScope = impl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = BreathRestartLambda(current, breathingRate, subdivisionTemplates, color, changed)
    }
}

// Shoelace formula over three (x, y) points
fun triangleArea(
    pX: FloatArray
): Float {
    // Reads only the first six floats as (x0, y0), (x1, y1) and (x2, y2), so a shorter array
    // throws. Example: (0, 0), (4, 0) and (0, 3) give 4 * 3 * 0.5 = 6.
    val x0 = pX[0]
    val y0 = pX[1]
    val x1 = pX[2]
    val y1 = pX[3]
    val x2 = pX[4]
    val y2 = pX[5]
    val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
    // The sign follows the winding order of the points, so it is dropped and either order gives
    // the same area.
    if (area < 0.0f) {
        return -area
    }
    return area
}

/**
 * Suspends until a pointer event arrives in which every change is released, and returns that
 * batch. The first event is always awaited on the Main pass. Each batch is then checked change by
 * change, and any change not yet released makes the function wait for another event. A batch with
 * no changes is returned at once.
 */
fun awaitAllPointersUp(
    scope: FlowEmitter,
    continuation: ContinuationBase
): Any? {
    var scope2 = scope
    // Resume the existing frame or start a new one
    val frame: UpContinuation
    if (continuation is UpContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
        frame = continuation
        frame.label = frame.label - Int.MIN_VALUE
    } else {
        frame = UpContinuation(continuation)
    }
    var result: Any? = frame.result
    val label: Int = frame.label
    if (label != 0) {
        if (label != 1) {
            ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        scope2 = frame.scope
        ResultKt.throwOnFailure(result)
    } else {
        ResultKt.throwOnFailure(result)
        frame.scope = scope2
        frame.label = 1
        result = scope2.awaitEvent(PointerPass.Main, frame)
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (result === suspended) {
            return suspended
        }
    }
    while (true) {
        val batch = result as ResponseBatch
        val changes = batch.changes
        val size: Int = changes.size
        var index = 0
        while (true) {
            if (index >= size) {
                return batch
            }
            if (!InputUtil.isReleased(changes.get(index) as PointerChange)) {
                frame.scope = scope2
                frame.label = 1
                result = scope2.awaitEvent(PointerPass.Main, frame)
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
                // The break leaves the check loop, so the new batch in result is tested from its
                // first change.
                break
            }
            index++
        }
    }
}

/**
 * Freezes the builder and returns set when it holds at least one element, or the shared EMPTY
 * instance otherwise, so every empty result is the same object.
 */
fun withInvalidation(set: PersistentSetRef): PersistentSetRef {
    val builder: SetBuilder = set.builder
    builder.freeze()
    builder.frozen = true
    if (builder.count > 0) {
        return set
    }
    return PersistentSetRef.EMPTY
}

/**
 * Passes when 0 <= i < size; otherwise the helper throws with a message naming the index and the
 * size. Example: i = 3 on a 3-element list fails.
 */
fun checkIndex(
    i: Int,
    list: List<*>
) {
    val size: Int = list.size
    if (i >= 0 && i < size) {
        return
    }
    ThrowHelper.indexOutOfBounds("Index ", i, " is out of bounds. The list has ", size, " elements.")
}

/**
 * Throws NullPointerException with message when obj is null, and otherwise does nothing.
 */
fun requireNonNull(
    obj: Any?,
    message: String
) {
    if (obj == null) {
        throw NullPointerException(message)
    }
}

/**
 * Validates the sublist range i until i4 against list. Ordering is checked first, so (5, 2) fails
 * on order even if both are out of bounds; a negative start is checked next, then an end past the
 * size. Example: with size 5, (2, 6) throws IndexOutOfBoundsException, while (2, 5) passes.
 */
fun checkRange(list: List<*>, i: Int, i4: Int) {
    val size: Int = list.size
    if (i > i4) {
        throw IllegalArgumentException("Indices are out of order. fromIndex (" + i + ") is greater than toIndex (" + i4 + ").")
    }
    if (i >= 0) {
        if (i4 > size) {
            throw IndexOutOfBoundsException("toIndex (" + i4 + ") is more than than the list size (" + size + ")")
        }
        return
    }
    ThrowHelper.illegalArgument(ComposeInline.joinAround(i, "fromIndex (", ") is less than 0."))
}

/**
 * Returns the index of the column named name, trying the exact name first and then the name
 * wrapped in backticks, and returns -1 when neither matches. The first match in column order wins.
 * Example: a column reported as id in backticks is found for name id on the second pass.
 */
fun findColumnIndex(
    stmt: SQLiteStatement,
    name: String
): Int {
    val columnCount: Int = stmt.columnCount
    var i = 0
    var index = 0
    while (true) {
        if (index >= columnCount) {
            index = -1
            break
        }
        if (name == stmt.getColumnName(index)) {
            break
        }
        index++
    }
    if (index >= 0) {
        return index
    }
    val quotedName: String = "`" + name + "`"
    val quotedCount: Int = stmt.columnCount
    while (true) {
        if (i >= quotedCount) {
            i = -1
            break
        }
        if (quotedName == stmt.getColumnName(i)) {
            break
        }
        i++
    }
    if (i >= 0) {
        return i
    }
    return -1
}

/**
 * Computes the determinant of the 2x2 matrix with rows (a, b) and (c, d). Example: a = 2, b = 3, c
 * = 1, d = 4 gives 8 - 3 = 5.
 */
fun determinant2x2(a: Float, b: Float, c: Float, d: Float): Float = a * d - b * c

/**
 * Returns the WindowInsetsHolder for the composition's current View, so every caller with the same
 * View gets the same holder. The cache is a WeakHashMap keyed by View, so an entry does not keep
 * its View reachable. Access is synchronized on the map because WeakHashMap itself is not
 * synchronized. A disposable effect keyed on the holder is registered with an InsetsEffect for the
 * holder and the View.
 */
fun rememberViewInsets(composer: Composer): WindowInsetsHolder {
    val impl = composer as Composer2
    impl.startReplaceableGroup(-1366542614)
    val view = impl.consume(AndroidCompositionLocals_androidKt.getLocalView()) as View
    val cache: WeakHashMap<View, WindowInsetsHolder> = WindowInsetsHolder.cache
    val holder: WindowInsetsHolder = synchronized(cache) {
        var cached: WindowInsetsHolder? = cache.get(view)
        if (cached == null) {
            cached = WindowInsetsHolder(view)
            cache.put(view, cached)
        }
        cached
    }
    Effects.disposableEffect(holder, InsetsEffect(holder, 1, view), impl)
    impl.end(false)
    return holder
}

/**
 * Returns true when str equals str2, or when str is wrapped in one outer pair of parentheses whose
 * trimmed inside equals str2. The first character must be '(', and depth must not return to 0
 * before the last character, which rejects a string like (a)(b). Example: ( a ) matches a, and
 * ((a)) matches (a). An empty str matches only an empty str2.
 */
fun matchesParenthesized(
    str: String,
    str2: String
): Boolean {
    if (str == str2) {
        return true
    }
    if (str.length != 0) {
        var i = 0
        var depth = 0
        var index = 0
        while (i < str.length) {
            val ch = str[i]
            val next = index + 1
            if (index == 0 && ch != '(') {
                return false
            }
            if (ch != '(') {
                // Closing the outer pair anywhere but at the last character means the parentheses
                // do not wrap the whole string.
                if (ch == ')' && --depth == 0 && index != str.length - 1) {
                    return false
                }
            } else {
                depth++
            }
            i++
            index = next
        }
        // An unbalanced string such as (a leaves depth above 0 and does not match.
        if (depth == 0) {
            return ObjectEquality.areEqual(StringUtil.trim(str.substring(1, str.length - 1)).toString(), str2)
        }
        return false
    }
    return false
}

/**
 * Computes the dot product of row `row` of a with column col of b, reading both as row-major 4x4
 * matrices in 16-element arrays. The result is entry (row, col) of a times b. Example: row 1 and
 * col 2 use a[4] to a[7] with b[2], b[6], b[10] and b[14].
 */
fun dotRowColumn(
    a: FloatArray,
    row: Int,
    b: FloatArray,
    col: Int
): Float {
    val i: Int = row * 4
    val f: Float = a[i] * b[col]
    val f1: Float = a[i + 1] * b[4 + col] + f
    val f2: Float = a[i + 2] * b[8 + col] + f1
    return a[i + 3] * b[12 + col] + f2
}

/**
 * A non-empty collection is joined by ListUtil.joinToString with a comma-newline argument and
 * newline arguments, indented by TextUtil.indent, and followed by a closing brace and comma. An
 * empty collection gives a space and a closing brace with no indentation.
 */
fun formatCollection(c: Collection<*>): String {
    if (!c.isEmpty()) {
        return TextUtil.indent(ListUtil.joinToString(c, ",\n", "\n", "\n", null, 56)) + "},"
    }
    return " }"
}

/**
 * Walks the sequence generated from view by ViewTreeLambdas.parentOf, maps each element with
 * ViewTreeLambdas.ownerOf, drops nulls, and returns the first owner, or null when none is found.
 * The sequence is lazy, so the walk stops at the first non-null owner.
 */
fun getLifecycleOwner(view: View): ViewTreeOwner? {
    return Sequences.firstOrNull(Sequences.mapNotNull(Sequences.generate(view, ViewTreeLambdas.parentOf), ViewTreeLambdas.ownerOf)) as ViewTreeOwner?
}

/**
 * Returns the default locales wrapped as a LocaleListValue and cached in LocaleCache. The cache is
 * rebuilt only when LocaleList.getDefault() returns a different instance, compared by identity, so
 * an equal but new list still causes a rebuild. The check and the rebuild happen under the slot's
 * lock, so the stored list and its wrapped value change together.
 */
fun getCurrentLocales(): LocaleListValue {
    val slot: CacheSlot = LocaleCache.INSTANCE
    val localeList: LocaleList = LocaleList.getDefault()
    val cache: LocaleListValue = synchronized(slot.lock as LockObject) {
        val cached = slot.cached as LocaleListValue?
        if (cached == null || localeList !== slot.localeList as LocaleList?) {
            val size = localeList.size()
            val list = ArrayList<LocaleValue>(size)
            for (i in 0 until size) {
                // Each platform Locale is wrapped in a PlatformWrapper with tag 4 before it
                // becomes a LocaleValue.
                list.add(LocaleValue(PlatformWrapper(4, localeList.get(i))))
            }
            val locales = LocaleListValue(list)
            slot.localeList = localeList
            slot.cached = locales
            return locales
        }
        cached
    }
    return cache
}
