// Stand-in for Compose's RowScopeInstance (obfuscated name): a the scope, b weight(1f), a(fill) weight.
package r;

public final class P_2 {
    public static final P_2 a = new P_2();

    private P_2() {
    }

    public static V.q_2 b() {
        // No weight is given, unlike Compose's RowScope.weight, which sizes the child by its share
        // of the row.
        return ui.Mod.EMPTY;
    }

    public V.q_2 a(boolean fill) {
        return ui.Mod.EMPTY;
    }
}
