/*
 * Builds one shared modifier at class load: on API 31 and above it chains the outer and then the
 * inner API 31 layout onto the empty modifier, and otherwise it stays the empty modifier.
 */
package unnamed;

import android.os.Build;

public abstract class ModifierDefaults {
    public static final UiModifier platformModifier;

    static {
        UiModifier modifier = ModifierCompanion.INSTANCE;
        if (Build.VERSION.SDK_INT >= 31) {
            modifier = androidx.compose.ui.layout.a.b(androidx.compose.ui.layout.a.b(modifier, Api31Layouts.outerLayout), Api31Layouts.innerLayout);
        }
        platformModifier = modifier;
    }
}
