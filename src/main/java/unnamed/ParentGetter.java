/*
 * A singleton function object that maps a ViewParent to that parent's own parent, so each
 * application moves one level up.
 */
package unnamed;

import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ParentGetter extends FunctionReferenceImpl implements Function1 {
    /**
     * Kotlin's function reference base receives arity 1, owner ViewParent, and member getParent
     * with its JVM signature.
     */
    public static final ParentGetter INSTANCE = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object viewParent) {
        return ((ViewParent) viewParent).getParent();
    }
}
