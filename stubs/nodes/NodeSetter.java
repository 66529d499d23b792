// Stand-in for Compose's node setter function type (readable name): sets one property of a node.
package nodes;

public interface NodeSetter {
    void set(ui.Node node, Object value);
}
