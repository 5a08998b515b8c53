package unnamed;

/**
 * Declares scaling and accumulation over long timestamps; the default zeroValue ignores both of
 * its arguments and returns a new FlingVelocity built from FlingVelocity.ZERO.
 */
public interface TimeOps {

    long scale(
        long timestamp,
        int multiplier
    );

    long addScaled(
        long target,
        long timestamp,
        int multiplier
    );

    default Object zeroValue(long durationMs, Continuation completion) {
        long zero = FlingVelocity.ZERO;
        return new FlingVelocity(zero);
    }

    Object accumulate(
        long duration,
        long timestamp,
        ContinuationHandle completion
    );

}
