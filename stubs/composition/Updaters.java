// Stand-in for Compose's Updater.set (readable name): applies a node setter to the current node.
package composition;

public final class Updaters {
    private Updaters() {
    }

    public static void set(UiComposer composer, nodes.NodeSetter setter, Object value) {
        // Applies the setter on every call, unlike Compose's Updater.set, which skips a value
        // equal to the one last set.
        setter.set(composer.currentNode(), value);
    }
}
