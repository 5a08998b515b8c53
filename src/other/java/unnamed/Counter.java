/*
 * Raises or lowers a depth counter held on the target, choosing the field by kind: kind 0 uses
 * Composer2's nestingDepth, while any other kind casts to TrackedScope and uses its depth.
 */
package unnamed;

public final class Counter {

    public final int kind;
    public final Object target;

    public Counter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void increment() {
        switch(this.kind) {
            case 0: ((Composer2)this.target).nestingDepth++; break;
            default: ((TrackedScope)this.target).depth++;
        }
    }

    public final void decrement() {
        switch(this.kind) {
            case 0: ((Composer2)this.target).nestingDepth--; break;
            default: ((TrackedScope)this.target).depth--;
        }
    }

}
