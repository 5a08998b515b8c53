/*
 * Implements one y00 receiver whose suspend a() takes one of several behaviours chosen by kind.
 * Kind 0 drops consecutive duplicates. Kind 1 forwards values while a predicate holds. Kind 2
 * captures the first match. Kind 3 rewrites press interactions with an offset. Kind 4 drives a
 * ripple and its state layer. Any other kind handles jn0 positions. The roles of delegate and
 * argument depend on kind, so each constructor must pair them with the matching kind.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwitchingSuspendFunction : y00 {

    /**
     * Any value other than 0 to 4 falls through to the jn0 position branch.
     */
    val kind: Int
    /**
     * delegate is the downstream y00 for kinds 0, 1 and 3, the predicate for kind 2, and a
     * CoroutineScope for kind 4 and the position branch.
     */
    val delegate: Any?
    val argument: Any?

    constructor(owner: ou, previous: fz0, downstream: y00) {
        kind = 0
        argument = previous
        delegate = downstream
    }

    constructor(kind: Int, delegate: Any?, argument: Any?, flag: Boolean) {
        this.kind = kind
        this.delegate = delegate
        this.argument = argument
    }

    /**
     * Same fields as the four-argument constructor, but argument comes first in the parameter
     * list, so swapped calls silently give the wrong roles.
     */
    constructor(argument: Any?, kind: Int, delegate: Any?) {
        this.kind = kind
        this.argument = argument
        this.delegate = delegate
    }

    override suspend fun a(value: Any?) {
        when (kind) {
            // Forwards a value only when it differs from the last one.
            0 -> {
                val ref = argument as fz0
                val previous = ref.d
                // The identity check against ob0.p lets a value through while the holder still
                // holds that marker. Otherwise equal consecutive values are dropped, so 1, 1, 2
                // forwards 1 and 2.
                if (previous === ob0.p || previous != value) {
                    // The holder is updated before forwarding, so it already holds the value while
                    // downstream runs.
                    ref.d = value
                    val downstream = delegate as y00
                    downstream.a(value)
                }
            }
            // Forwards values while the predicate holds, then aborts.
            1 -> {
                val predicate = argument as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    val downstream = delegate as y00
                    downstream.a(value)
                } else {
                    // Predicate x < 3 over 1, 2, 5, 1 forwards 1 and 2, then throws at 5, so the
                    // last 1 is never seen.
                    throw c(this)
                }
            }
            // Stores the first matching value, then aborts.
            2 -> {
                val predicate = delegate as suspend (Any?) -> Boolean
                // Nothing is forwarded in this kind, and non-matching values are ignored.
                if (predicate(value)) {
                    (argument as fz0).d = value
                    throw c(this)
                }
            }
            // Shifts presses by the source offset and remembers which press maps to which.
            3 -> {
                val source = argument as sg0
                val presses = source.b
                val downstream = delegate as y00
                var interaction = value as q90
                if (interaction is qw0) {
                    // The map is keyed by the original press, so later pw0 or rw0 events naming it
                    // are rebuilt around the shifted copy and their entry is removed. Unrecorded
                    // presses pass through unchanged.
                    val press = qw0(jn0.f(interaction.a, source.a))
                    presses[interaction] = press
                    interaction = press
                } else if (interaction is pw0) {
                    val press = presses.remove(interaction.a) as qw0?
                    if (press != null) {
                        interaction = pw0(press)
                    }
                } else if (interaction is rw0) {
                    val press = presses.remove(interaction.a) as qw0?
                    if (press != null) {
                        interaction = rw0(press)
                    }
                }
                downstream.a(interaction)
            }
            // Presses go to the ripple, other interactions to its layer.
            4 -> {
                val scope = delegate as CoroutineScope
                val interaction = value as q90
                val ripple = argument as bp
                if (interaction is qw0) {
                    ripple.e(interaction, scope)
                } else if (interaction is rw0) {
                    ripple.o(interaction.a)
                } else if (interaction is pw0) {
                    ripple.o(interaction.a)
                } else {
                    // interactions works as a stack. u60, r10 and lv push, while v60, s10, mv and
                    // kv remove their start event. Any other type returns without animating.
                    val stateLayer = ripple.d as gm0
                    val alpha = stateLayer.b as xc1
                    val interactions = stateLayer.d as ArrayList<Any?>
                    val isHover = interaction is u60
                    if (isHover) {
                        interactions.add(interaction)
                    } else if (interaction is v60) {
                        interactions.remove(interaction.a)
                    } else if (interaction is r10) {
                        interactions.add(interaction)
                    } else if (interaction is s10) {
                        interactions.remove(interaction.a)
                    } else if (interaction is lv) {
                        interactions.add(interaction)
                    } else if (interaction is mv) {
                        interactions.remove(interaction.a)
                    } else {
                        if (interaction !is kv) return
                        interactions.remove(interaction.a)
                    }
                    val current = interactions.lastOrNull() as q90?
                    if (stateLayer.e != current) {
                        if (current != null) {
                            // The target is picked by the incoming event's type: d11 c for u60, b
                            // for r10, a for lv, and 0 for anything else.
                            val targetAlpha = if (isHover) (alpha.value as d11).c else if (interaction is r10) (alpha.value as d11).b else if (interaction is lv) (alpha.value as d11).a else 0.0f
                            var spec = k11.a
                            if (current !is u60) {
                                if (current is r10) {
                                    spec = yl1(45, lw.b, 2)
                                } else if (current is lv) {
                                    spec = yl1(45, lw.b, 2)
                                }
                            }
                            scope.launch(block = cd1(stateLayer, targetAlpha, spec, null))
                        } else {
                            val previous = stateLayer.e as q90?
                            val fallback = k11.a
                            // This condition reduces to previous being lv, which gets the 150
                            // spec.
                            val spec = if (previous !is u60 && previous !is r10 && previous is lv) {
                                yl1(150, lw.b, 2)
                            } else {
                                fallback
                            }
                            scope.launch(block = c91(stateLayer, spec, null, 4))
                        }
                        // Recorded after launching, so the next event compares against the new
                        // top.
                        stateLayer.e = current
                    }
                }
            }
            else -> {
                val position = value as jn0
                val packed = position.a_2
                val state = argument as o8
                // If either packed value fails o60.N, or both give equal jn0.e, this suspends in
                // state.d. Otherwise q41 is launched and a returns without waiting.
                if (!o60.N((state.c() as jn0).a_2) || !o60.N(packed) || jn0.e((state.c() as jn0).a_2) == jn0.e(packed)) {
                    // d takes the continuation as its first argument.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> state.d(continuation, position) }
                    return
                }
                (delegate as CoroutineScope).launch(block = q41(state, packed, null, 1))
            }
        }
    }
}
