/*
 * Toggles the light appearance of the navigation bar and the status bar for a window. It updates
 * both the legacy system UI visibility flags on the decor view and the WindowInsetsController
 * obtained at construction. b0 handles the navigation bar and c0 the status bar, and each one sets
 * or clears one flag and calls the matching InsetsControllerApi helper.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper extends f70 {
    public final Window window;
    public final WindowInsetsController insetsController;

    public WindowInsetsHelper(Window window) {
        // window must be non-null here, because getInsetsController is called on it at once.
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public final void b0(boolean enable) {
        Window win = this.window;
        if (enable) {
            if (win != null) {
                View decorView = win.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                // 16 is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, and -17 is its bitwise complement, so
                // clearing it removes only that bit and keeps every other flag.
                decorView.setSystemUiVisibility(flags | 16);
            }
            WindowInsetsController controller = this.insetsController;
            InsetsControllerApi.setLightNavigationBars(controller);
        } else {
            if (win != null) {
                View decorView = win.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                decorView.setSystemUiVisibility(flags & -17);
            }
            WindowInsetsController controller = this.insetsController;
            InsetsControllerApi.clearLightNavigationBars(controller);
        }
    }

    @Override
    public final void c0(boolean enable) {
        Window win = this.window;
        if (enable) {
            if (win != null) {
                View decorView = win.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000), and -8193 clears just that bit
                // while preserving the others.
                decorView.setSystemUiVisibility(flags | 8192);
            }
            WindowInsetsController controller = this.insetsController;
            InsetsControllerApi.setLightStatusBars(controller);
        } else {
            if (win != null) {
                View decorView = win.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                decorView.setSystemUiVisibility(flags & -8193);
            }
            InsetsControllerApi.clearLightStatusBars(this.insetsController);
        }
    }
}
