// Stand-in for Compose's ColumnScope (obfuscated name): a(modifier, alignment) aligns a child.
package r;

public final class t_2 {
    public static final t_2 INSTANCE = new t_2();

    private t_2() {
    }

    public V.q_2 a(V.q_2 modifier, V.g_2 alignment) {
        // alignment is ignored, unlike Compose's ColumnScope.align, which adds it to the modifier.
        return ui.Mod.same(modifier);
    }
}
