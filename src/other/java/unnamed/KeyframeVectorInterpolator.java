/*
 * Interpolates a multi-component vector over a fixed duration in milliseconds, using keyframes
 * keyed by millisecond time. getValue bounds the play time, returns the keyframe vector directly
 * on an exact hit, and otherwise blends linearly between the nearest keyframes before and after
 * the time, shaping the fraction with the earlier keyframe's easing. getVelocity takes the
 * difference of two getValue samples one millisecond apart. Both methods write into two output
 * vectors that are created lazily and reused, so a returned vector is overwritten by the next
 * call.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class KeyframeVectorInterpolator implements VectorInterpolator {
    public final int durationMs;
    /**
     * Maps Integer millisecond times to KeyframeEntry values. The segment search below picks the
     * nearest bounds whatever the insertion order.
     */
    public final LinkedHashMap keyframes;
    public Snapshot2 valueVector;
    public Snapshot2 velocityVector;

    public KeyframeVectorInterpolator(LinkedHashMap keyframes, int durationMs) {
        this.keyframes = keyframes;
        this.durationMs = durationMs;
    }

    @Override
    public final int getStartOffset() { return 0; }

    @Override
    public final Snapshot2 getVelocity(long playTimeNanos, Snapshot2 startValue, Snapshot2 endValue, Snapshot2 velocity) {
        // Converts nanoseconds to whole milliseconds before passing them to f70.l with 0 and
        // durationMs. A result at or below 0 returns the given velocity unchanged.
        long t = f70.l(playTimeNanos / 1_000_000L, 0L, this.durationMs);
        if (t <= 0L) return velocity;

        // before must be copied, because getValue returns the shared valueVector and the second
        // call would overwrite it.
        Snapshot2 before = this.getValue(1_000_000L * (t - 1L), startValue, endValue, velocity).copy();
        Snapshot2 after = this.getValue(1_000_000L * t, startValue, endValue, velocity);

        if (this.valueVector == null) {
            this.valueVector = startValue.copy();
            this.velocityVector = startValue.copy();
        }

        // The component count is taken from before, so every vector involved needs at least that
        // many components.
        int size = before.getSize();
        for (int i = 0; i < size; i++) {
            if (this.velocityVector == null) {
                ObjectEquality.throwUninitialized("velocityVector");
            }
            // Turns the per-millisecond difference into a per-second one; for example, values 2.0
            // then 2.5 one millisecond apart give 500.0.
            float v = (after.get(i) - before.get(i)) * 1000.0f;
            this.velocityVector.set(i, v);
        }

        if (this.velocityVector == null) {
            ObjectEquality.throwUninitialized("velocityVector");
        }
        return this.velocityVector;
    }

    @Override
    public final int getDuration() { return this.durationMs; }

    @Override
    public final Snapshot2 getValue(long playTimeNanos, Snapshot2 startValue, Snapshot2 endValue, Snapshot2 velocity) {
        int t = (int) f70.l(playTimeNanos / 1_000_000L, 0L, this.durationMs);
        KeyframeEntry start;

        Integer key = t;
        // An exact keyframe time returns that keyframe's own vector rather than a copy, so callers
        // must not modify it. A keyframe at 0 or at durationMs also wins over the checks below.
        if (this.keyframes.containsKey(key)) {
            start = (KeyframeEntry) ug0.O(this.keyframes, t);
            return (Snapshot2) start.vector;
        }

        Snapshot2 start2;
        int startTime;
        Snapshot2 end2;
        int endTime;
        jw easing;
        // Past the end, the method returns endValue as passed in; at zero, it returns startValue
        // as passed in.
        if (t >= this.durationMs) {
            return endValue;
        } else if (t <= 0) {
            return startValue;
        } else {
            // The segment starts out spanning the whole duration, from startValue to endValue with
            // linear easing, until keyframes narrow it.
            startTime = 0;
            start2 = startValue;
            endTime = this.durationMs;
            end2 = endValue;
            easing = Easings.LINEAR;

            Set entries = this.keyframes.entrySet();
            Iterator iterator = entries.iterator();

            while (true) {
                // Find the nearest keyframes before and after the current time
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    Map.Entry mapEntry = (Map.Entry) element;
                    int keyTime = ((Number) mapEntry.getKey()).intValue();
                    KeyframeEntry kf = (KeyframeEntry) mapEntry.getValue();

                    // afterStart keeps the latest keyframe strictly before t, and beforeEnd keeps
                    // the earliest keyframe strictly after t. For example, keyframes at 100 and
                    // 300 with t = 200 and a duration of 500 give the segment 100..300.
                    boolean afterStart = t > keyTime && keyTime >= startTime;
                    boolean beforeEnd = t < keyTime && keyTime <= endTime;

                    if (afterStart) {
                        start2 = (Snapshot2) kf.vector;
                        // Easing comes from the segment's start keyframe, so an end keyframe's
                        // easing has no effect on this segment.
                        easing = (jw) kf.easing;
                        startTime = keyTime;
                    } else if (beforeEnd) {
                        end2 = (Snapshot2) kf.vector;
                        endTime = keyTime;
                    }
                }

                // For example, t = 200 in the segment 100..300 gives a raw fraction of 0.5 before
                // easing. The segment length cannot be zero, because t differs from both bounds.
                float fraction = easing.a((float) (t - startTime) / (float) (endTime - startTime));

                // The output vectors are created from startValue on first use, so later calls must
                // pass vectors of compatible size.
                if (this.valueVector == null) {
                    this.valueVector = startValue.copy();
                    this.velocityVector = startValue.copy();
                }

                // The length comes from start2, so end2 must have at least as many components.
                int size = start2.getSize();
                for (int i = 0; i < size; i++) {
                    if (this.valueVector == null) {
                        ObjectEquality.throwUninitialized("valueVector");
                    }
                    float s = start2.get(i);
                    float e = end2.get(i);
                    Interpolation converter = Interpolations.LINEAR;
                    // Linear blend; for example, s = 10, e = 20 and fraction 0.25 give 12.5.
                    float v = e * fraction + (1.0f - fraction) * s;
                    this.valueVector.set(i, v);
                }

                if (this.valueVector == null) {
                    ObjectEquality.throwUninitialized("valueVector");
                }
                return this.valueVector;
            }
        }
    }
}
