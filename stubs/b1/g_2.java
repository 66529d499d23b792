// Stand-in for androidx.core's SoftwareKeyboardControllerCompat (obfuscated name); f is its view.
package b1;

import android.view.View;

public final class g_2 {
    public View f;

    public g_2(int kind, View view) {
        this.f = view;
    }
}
