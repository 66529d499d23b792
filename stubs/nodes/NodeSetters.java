// Stand-in for ComposeUiNode.Companion's constructor and setters (readable names); the same
// objects as t0.i_2's.
package nodes;

public final class NodeSetters {
    public static final NodeConstructor create = t0.i_2.b;
    public static final NodeSetter setModifier = t0.i_2.c;
    public static final NodeSetter setLocals = t0.i_2.d;
    public static final NodeSetter setPolicy = t0.i_2.e;
    public static final NodeSetter setKeyHash = t0.i_2.f;

    private NodeSetters() {
    }
}
