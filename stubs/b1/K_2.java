// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl (API 23-29) (obfuscated name):
// light status bars (R) and navigation bars (Q) through the decor view's system UI flags.
package b1;

import android.view.View;
import android.view.Window;

public class K_2 extends Q0.a_2 {
    protected final Window window;

    public K_2(Window window) {
        this.window = window;
    }

    private void flag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void R(boolean light) {
        // Unlike androidx, window flags for translucent status and bar backgrounds are left
        // untouched.
        flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void Q(boolean light) {
        flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
