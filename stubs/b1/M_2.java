// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl35 (obfuscated name); as b1.L_2.
package b1;

import android.view.Window;

public class M_2 extends L_2 {
    public M_2(Window window) {
        super(window);
    }
}
