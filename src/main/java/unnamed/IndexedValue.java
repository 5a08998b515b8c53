package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Holds an index fixed at construction, and Reflection.renderLambdaToString supplies its text.
 */
public abstract class IndexedValue implements FunctionBase, Serializable {

    public final int index;

    public IndexedValue(int i) {
        this.index = i;
    }

    @Override
    public final int getArity() {
        return this.index;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
