// Stand-in for Compose foundation's padding modifiers (obfuscated name); layout is not done, so
// they leave the modifier as it is.
package androidx.compose.foundation.layout;

import ui.Mod;
import ui.UiModifier;

public final class b_2 {
    private b_2() {
    }

    /**
     * Here and in the other overloads the padding values are dropped, unlike Compose's padding
     * modifiers.
     */
    public static UiModifier f(V.q_2 modifier, float all) {
        return Mod.same(modifier);
    }

    public static UiModifier g(V.q_2 modifier, float horizontal, float vertical) {
        return Mod.same(modifier);
    }

    public static UiModifier h(V.q_2 modifier, float horizontal, float vertical, int defaults) {
        return Mod.same(modifier);
    }

    public static UiModifier i(V.q_2 modifier, float start, float top, float end, float bottom) {
        return Mod.same(modifier);
    }

    public static UiModifier j(V.q_2 modifier, float start, float top, float end, float bottom, int defaults) {
        return Mod.same(modifier);
    }
}
