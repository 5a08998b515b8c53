/*
 * Holds five untyped slots plus a variant number, and on invoke casts the slots back to the types
 * that variant expects and runs one of seven bodies. Each typed constructor fixes both the variant
 * and which slot holds which argument, so a body reads only slots its constructor filled. Variants
 * 0 and 3 are reachable only through the general constructor. The variant 6 body builds a new
 * variant 5 block from its input and runs it, so those two work as a pair.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/** Suspend block shared by several callers; [variant] picks the body that runs. */
class SuspendBlock : suspend (Any?) -> Any? {
    val variant: Int
    var second: Any? = null
    var third: Any? = null
    val fourth: Any?
    val fifth: Any?
    var first: Any? = null

    /**
     * Slot order differs from parameter order: the field state goes into first and the requester
     * into second, matching the casts in body 1.
     */
    constructor(requester: se, textValue: zh1, fieldState: vh1, layoutResult: pi1, offsetMapping: ln0) {
        variant = 1
        second = requester
        third = textValue
        first = fieldState
        fourth = layoutResult
        fifth = offsetMapping
    }

    constructor(host: jn, holder: kj0, tracker: zi0, source: xc1) {
        variant = 6
        third = host
        fourth = holder
        fifth = tracker
        second = source
    }

    constructor(recomposer: ty0, block: sy0, argument: gi0) {
        variant = 4
        third = recomposer
        fourth = block
        fifth = argument
    }

    constructor(input: ff1, handler: l40, callback: i40, tracker: ow0) {
        variant = 5
        second = input
        third = handler
        fourth = callback
        fifth = tracker
    }

    /**
     * The caller must place objects of the types the chosen body casts to, or invoke fails with a
     * ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(items: List<Any?>, results: ArrayList<Any?>) {
        variant = 2
        fourth = items
        fifth = results
    }

    override suspend fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val state = first as vh1
                try {
                    an0(7, ub1(nn(second as xc1, 0), null)).c(hh(state, third as ei1, fourth as qh1, fifth as q70, 1))
                } finally {
                    y90.B(state)
                }
                Unit
            }
            1 -> {
                val layout = (first as vh1).a
                val result = (fourth as pi1).a
                val offset = (fifth as ln0).b(si1.d((third as zh1).b))
                // An offset inside the text uses result.b(offset). An offset at the end uses the
                // one before it, so with text length 5 an offset of 5 uses 4. Only offset 0 on
                // empty text builds a 1.0-wide rect whose height is the low 32 bits of the packed
                // size.
                val rect = if (offset < result.a_2.a.d.length) {
                    result.b(offset)
                } else if (offset != 0) {
                    result.b(offset - 1)
                } else {
                    val size = wg1.b(layout.c as yi1, layout.d as at, layout.e as q20)
                    xy0(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt())
                }
                (second as se).a(rect)
                Unit
            }
            2 -> {
                val iterator = (fourth as List<*>).iterator()
                // An empty list returns the incoming value unchanged. Only the first element is
                // checked, and a null there throws before h61.e() runs.
                if (!iterator.hasNext()) {
                    return value
                }
                if (iterator.next() == null) {
                    // A null element cannot be called.
                    throw NullPointerException()
                }
                h61.e()
                null
            }
            3 -> {
                val message = (third as kj0).value as String
                val contact = (fourth as kj0).value as String
                // The Boolean result chooses which long toast appears. The flag in fifth is reset
                // to false either way, and second's c() runs only on success.
                val sent = ob0.O(bu.b, BackgroundTask(message, contact, null, 3)) as Boolean
                (fifth as kj0).value = false
                val context = first as Context
                if (sent) {
                    Toast.makeText(
                        context,
                        "\u611f\u8c22\u60a8\u7684\u5b9d\u8d35\u5efa\u8bae\uff0c\u6211\u4eec\u5df2\u6536\u5230\uff01",
                        Toast.LENGTH_LONG
                    ).show()
                    (second as g40).c()
                } else {
                    Toast.makeText(
                        context,
                        "\u7f51\u7edc\u63d0\u4ea4\u8d85\u65f6\uff0c\u53ef\u70b9\u51fb\u4e0b\u65b9\u6309\u94ae\u76f4\u63a5\u53d1\u90ae\u4ef6",
                        Toast.LENGTH_LONG
                    ).show()
                }
                Unit
            }
            4 -> {
                val job = k70.N((value as vo).g())
                val recomposer = third as ty0
                // Under the lock the start is refused in three cases: a stored error is rethrown,
                // a state at or before ShuttingDown fails, and an already-set job fails. Otherwise
                // this job is recorded.
                synchronized(recomposer.b) {
                    val error = recomposer.d
                    if (error != null) {
                        throw error
                    }
                    if ((recomposer.r.value as qy0).compareTo(qy0.ShuttingDown) <= 0) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.c != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.c = job
                    recomposer.q()
                }
                val observer = m(12, recomposer)
                lb1.b(v11.o)
                synchronized(lb1.b) {
                    lb1.g = xi.q0(lb1.g, observer)
                }
                val handle = mj(2, observer)
                val info = recomposer.u
                // Register this recomposer in the shared running set, retrying until the swap succeeds.
                do {
                    val running = ty0.v
                    val current = running.value as rt0
                    val none = tw.u
                    val links = current.f
                    // An entry already present leaves the set unchanged, which also ends the loop.
                    // A first entry links to none both ways. Otherwise the old last entry gets
                    // info as its next and info gets the old last as its previous.
                    val updated = if (links.containsKey(info)) {
                        current
                    } else if (current.isEmpty()) {
                        rt0(info, info, links.c(info, ue0(none, none)))
                    } else {
                        val last = current.e
                        val entry = links.get(last)!! as ue0
                        rt0(current.d, info, links.c(last, ue0(entry.a, info)).c(info, ue0(last, none)))
                    }
                } while (current !== updated && !running.j(current, updated))
                try {
                    // The list is taken under the lock, and q() is called on each item outside it.
                    val known = synchronized(recomposer.b) {
                        recomposer.t()
                    }
                    val size = known.size
                    for (index in 0 until size) {
                        (known.get(index) as bm).q()
                    }
                    y90.y(s(fourth as sy0, fifth as gi0, null, 14))
                } finally {
                    // Cleanup runs even on failure. c is cleared only if it still holds this job,
                    // so a job set by another start is left in place.
                    handle.b()
                    synchronized(recomposer.b) {
                        if (recomposer.c === job) {
                            recomposer.c = null
                        }
                        recomposer.q()
                    }
                    k70.V(recomposer.u)
                }
                Unit
            }
            5 -> {
                // The incoming value must be vo. It is wrapped with the stored handler, callback
                // and tracker before going to z90.k with the input from second.
                z90.k(second as ff1, r(value as vo, third as l40, fourth as i40, fifth as ow0, null, 1))
                Unit
            }
            else -> {
                val input = value as ff1
                val handler = kh1(third as jn, fourth as kj0, fifth as zi0, null)
                val callback = kl0(second as xc1, 2)
                // The four-argument constructor makes the new block run the variant 5 body, with
                // ow0 built from the same input.
                y90.y(SuspendBlock(input, handler, callback, ow0(input)))
                Unit
            }
        }
    }
}
