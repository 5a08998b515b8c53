/*
 * Combines two sq1 parts into one whose intrinsic widths and heights are, for each query, the
 * larger of the two parts' answers. Every query forwards the same arguments to both parts, so both
 * are evaluated each time. Equality and hashing depend on both parts and on their order, and
 * toString shows them joined by a union sign.
 */
package unnamed;

public final class MaxCombiner implements sq1 {

    public final sq1 first;
    public final sq1 second;

    public MaxCombiner(
        sq1 first,
        sq1 second
    ) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int minIntrinsicWidth(at scope) {
        // Example: if first reports 40 and second 55, the result is 55; first is queried before
        // second.
        return Math.max(
            this.first.minIntrinsicWidth(
                scope
            ),
            this.second.minIntrinsicWidth(
                scope
            )
        );
    }

    @Override
    public final int maxIntrinsicWidth(at scope) {
        return Math.max(
            this.first.maxIntrinsicWidth(
                scope
            ),
            this.second.maxIntrinsicWidth(
                scope
            )
        );
    }

    @Override
    public final int minIntrinsicHeight(at scope, ic0 constraints) {
        return Math.max(
            this.first.minIntrinsicHeight(
                scope,
                constraints
            ),
            this.second.minIntrinsicHeight(
                scope,
                constraints
            )
        );
    }

    @Override
    public final int maxIntrinsicHeight(at scope, ic0 constraints) {
        return Math.max(
            this.first.maxIntrinsicHeight(
                scope,
                constraints
            ),
            this.second.maxIntrinsicHeight(
                scope,
                constraints
            )
        );
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (
            other instanceof MaxCombiner
                &&
                ObjectEquality.areEqual(
                    ((MaxCombiner)other).first,
                    this.first
                )
                &&
                ObjectEquality.areEqual(
                    ((MaxCombiner)other).second,
                    this.second
                )
        );
    }

    @Override
    public final int hashCode() {
        // Order matters here as in equals: swapping the parts changes the hash. Example: first
        // hashing to 2 and second to 3 gives 3*31+2 = 95.
        return (
            (this.second.hashCode() * 31)
                + this.first.hashCode()
        );
    }

    @Override
    public final String toString() {
        return "(" + this.first + " ∪ " + this.second + ")";
    }

}
