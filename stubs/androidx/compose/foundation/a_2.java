// Stand-in for Compose foundation's background (b) and clickable (e) modifiers (obfuscated
// names); clickable carries its handler, label and enabled flag to the node.
package androidx.compose.foundation;

public final class a_2 {
    private a_2() {
    }

    /**
     * color and shape are not passed on, unlike Compose's background.
     */
    public static V.q_2 b(V.q_2 modifier, long color, Object shape) {
        return ui.Mod.same(modifier);
    }

    /** clickable(modifier, enabled, onClickLabel, role, onClick); defaults bit 0: enabled. */
    public static V.q_2 e(V.q_2 modifier, boolean enabled, String onClickLabel, Object role, Object onClick, int defaults) {
        return ui.Mod.clickable(modifier, onClick, (defaults & 1) != 0 || enabled, onClickLabel);
    }
}
