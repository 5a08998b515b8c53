/*
 * Value key that pairs a non-null Integer with an optional object, compared and hashed by both
 * parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof JoinedKey) {
                JoinedKey other = (JoinedKey) o;
                // A null left throws NullPointerException here, while Intrinsics.areEqual accepts
                // a null right on either side.
                if (left.equals(other.left) && Intrinsics.areEqual(right, other.right)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = left.hashCode() * 31;
        Object right = this.right;
        // Enums add their ordinal and null adds 0: left 2 with a null right gives 2*31+0 = 62.
        return (right instanceof Enum ? ((Enum) right).ordinal() : right != null ? right.hashCode() : 0) + result;
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + left + ", right=" + right + ")";
    }
}
