// Stand-in for Compose's materializeModifier (d) and a windowInsetsPadding-like modifier (b);
// both leave the modifier as it is.
package V;

public final class a_2 {
    private a_2() {
    }

    public static q_2 d(Object composer, q_2 modifier) {
        return ui.Mod.same(modifier);
    }

    public static q_2 b(q_2 modifier, Object insets) {
        return ui.Mod.same(modifier);
    }
}
