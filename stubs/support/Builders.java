// Stand-in for Compose's set-compound-key-hash step (readable name), as B.m_2.m.
package support;

public final class Builders {
    private Builders() {
    }

    public static void updateKeyHash(int hash, composition.UiComposer composer, int value, nodes.NodeSetter setter) {
        // Always stores and applies the hash, unlike Compose, which does so only when inserting or
        // the value changed.
        composer.updateSlot(hash);
        setter.set(composer.currentNode(), value);
    }
}
