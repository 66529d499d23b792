// Stand-in for ComposeUiNode.Companion's constructor (b) and setters: modifier (c), locals (d),
// measure policy (e, which names the node Row/Column/Box), compound key hash (f).
package t0;

public final class i_2 {
    public static final n_2 b = () -> new ui.Node("Layout");
    public static final h_2 c = (node, value) -> {
        node.reset(node.kind);
        node.modifier(value);
    };
    /**
     * Locals (d) and key hash (f) are dropped, unlike Compose's setters, which store them on the
     * node.
     */
    public static final h_2 d = (node, value) -> {
    };
    public static final h_2 e = (node, value) -> node.kind = kindOf(value);
    public static final h_2 f = (node, value) -> {
    };

    private i_2() {
    }

    private static String kindOf(Object policy) {
        if (policy instanceof r.O_2) {
            return "Row";
        }
        if (policy instanceof r.s_2) {
            return "Column";
        }
        if (policy instanceof r0.G_2) {
            return "Box";
        }
        return "Layout";
    }
}
