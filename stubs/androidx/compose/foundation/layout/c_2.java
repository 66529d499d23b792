// Stand-in for Compose foundation's size modifiers (obfuscated name): a fillMaxWidth, c
// fillMaxSize, g size, k width, c(m, min, max) heightIn. Layout is not done.
package androidx.compose.foundation.layout;

import ui.Mod;
import ui.UiModifier;

public final class c_2 {
    public static final FillElement a = new FillElement();
    public static final FillElement c = new FillElement();

    private c_2() {
    }

    /**
     * Sizes here and in k and c are dropped, unlike Compose's size modifiers.
     */
    public static UiModifier g(V.q_2 modifier, float size) {
        return Mod.same(modifier);
    }

    public static UiModifier k(float width) {
        return Mod.EMPTY;
    }

    public static UiModifier c(V.q_2 modifier, float min, float max) {
        return Mod.same(modifier);
    }
}
