// Stand-in for Compose's onFocusChanged modifier (obfuscated name): the handler (Function1 given
// an a0.r_2 focus state) goes to the node; ui.Screen.focus(label, false) calls it.
package androidx.compose.ui.focus;

public final class a_2 {
    private a_2() {
    }

    public static V.q_2 b(V.q_2 modifier, Object onFocusChanged) {
        return ui.Mod.onFocusChanged(modifier, onFocusChanged);
    }
}
