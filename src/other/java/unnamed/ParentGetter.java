package unnamed;

import android.view.ViewParent;

public final class ParentGetter extends ReflectiveReference implements i40 {
    public static final ParentGetter INSTANCE = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object l(Object obj) {
        return ((ViewParent) obj).getParent();
    }
}
