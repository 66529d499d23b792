/*
 * Paints the status bar, navigation bar and window background with one colour. It then passes the
 * negation of lightMode to R and Q on an insets helper chosen by API level.
 */
package app.bridge;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.quanetec.phonebridge.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusBarStyler implements Function0 {
    public final MainActivity activity;
    public final int color;
    public final boolean lightMode;

    public StatusBarStyler(MainActivity activity, int color, boolean lightMode) {
        this.activity = activity;
        this.color = color;
        this.lightMode = lightMode;
    }

    @Override
    public final Object invoke() {
        this.activity.getWindow().setStatusBarColor(this.color);
        this.activity.getWindow().setNavigationBarColor(this.color);
        this.activity.getWindow().getDecorView().setBackgroundColor(this.color);
        Window window = this.activity.getWindow();
        View decorView = this.activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, a b1.g_2 is built from the decor view and its f field is set to
            // that view.
            new b1.g_2(17, decorView).f = decorView;
        }
        // API 35 and above uses M_2, API 30 to 34 uses L_2, and anything older uses K_2; each is
        // given the window.
        Q0.a_2 insetsController = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new b1.M_2(window) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new b1.L_2(window) : new b1.K_2(window);
        boolean useLightBars = !this.lightMode;
        insetsController.R(useLightBars);
        insetsController.Q(useLightBars);
        return Unit.INSTANCE;
    }
}
