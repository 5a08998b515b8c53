package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * Holds an arity fixed at construction, and Reflection.renderLambdaToString supplies its text.
 */
public abstract class IndexedValue implements FunctionBase, Serializable {

    public final int arity;

    public IndexedValue(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
