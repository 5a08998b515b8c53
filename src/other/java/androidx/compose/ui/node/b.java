/*
 * Holds a shared SentinelNode with flags set to -1, and compares two modifier elements: 2 when
 * equal, 1 when Launcher.isCompatible accepts them or previous is a ForceUpdateElement whose field
 * a it accepts with next, else 0.
 */
package androidx.compose.ui.node;

import unnamed.Launcher;
import unnamed.ModifierElement;
import unnamed.Objects2;
import unnamed.SentinelNode;

public abstract class b {
    public static final SentinelNode a;

    static {
        SentinelNode node = new SentinelNode();
        node.flags = -1;
        a = node;
    }

    public static final int a(ModifierElement previous, ModifierElement next) {
        if (Objects2.areEqual(previous, next)) {
            return 2;
        }
        if (Launcher.isCompatible(previous, next)) {
            return 1;
        }
        return ((previous instanceof ForceUpdateElement) && Launcher.isCompatible(((ForceUpdateElement) previous).a, next)) ? 1 : 0;
    }
}
