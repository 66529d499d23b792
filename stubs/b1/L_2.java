// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (obfuscated name): light status
// bars (R) and navigation bars (Q) through the window's insets controller.
package b1;

import android.view.Window;
import android.view.WindowInsetsController;

public class L_2 extends Q0.a_2 {
    protected final Window window;

    public L_2(Window window) {
        this.window = window;
    }

    private void appearance(int flag, boolean on) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(on ? flag : 0, flag);
        }
    }

    @Override
    public void R(boolean light) {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void Q(boolean light) {
        appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
