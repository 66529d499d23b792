// Stand-in for a class R8 merged from several: Compose's Dialog (a), LazyColumn (b), clip (q) and
// KeyEventType equality (B); and, as the base class of b1.K_2/L_2/M_2, androidx's
// WindowInsetsControllerCompat.Impl (R light status bars, Q light navigation bars).
package Q0;

public class a_2 {
    public a_2() {
    }

    /**
     * Both bar setters are empty, so unlike androidx nothing changes the system bar appearance.
     */
    public void R(boolean light) {
    }

    public void Q(boolean light) {
    }

    public static void a(Object onDismissRequest, Object properties, Object content, Object composer, int changed) {
        material.Dialogs.dialog(onDismissRequest, content, composer);
    }

    public static void b(V.q_2 modifier, Object state, Object contentPadding, boolean reverseLayout, Object arrangement,
            Object alignment, Object flingBehavior, boolean userScrollEnabled, Object content, Object composer, int changed,
            int defaults) {
        layout.Lists.lazyColumn(modifier, content, composer);
    }

    public static V.q_2 q(V.q_2 modifier, Object shape) {
        return ui.Mod.same(modifier);
    }

    public static boolean B(int type, int other) {
        return type == other;
    }
}
