// Stand-in for Compose's node factory function type (readable name): makes a layout ui.Node.
package nodes;

public interface NodeConstructor {
    Object make();
}
