package unnamed;

import java.io.Serializable;

/**
 * Holds an index fixed at construction, and FunctionRenderer supplies its text.
 */
public abstract class IndexedValue implements Indexed, Serializable {

    public final int index;

    public IndexedValue(int i) {
        this.index = i;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String toString() {
        return FunctionRenderer.render(this);
    }
}
