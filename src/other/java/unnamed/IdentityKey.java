/*
 * A key whose equality and hash depend only on the wrapped identity. The mutable cachedValue is
 * ignored by both.
 */
package unnamed;

public final class IdentityKey extends FlowUtils implements StateKey {
    public final i40 identity;
    public long cachedValue;

    public IdentityKey(i40 identity) {
        this.identity = identity;
        // Starts as the packing of two Integer.MIN_VALUE ints through UiCompatUtils.packTwoInts.
        this.cachedValue = UiCompatUtils.packTwoInts(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdentityKey)) return false;
        i40 otherIdentity = ((IdentityKey) other).identity;
        return ObjectEquality.areEqual(this.identity, otherIdentity);
    }

    @Override
    public final int hashCode() {
        // identity must be non-null, or hashCode throws.
        return this.identity.hashCode();
    }
}
