// Stand-in for Compose material's HorizontalDivider (readable name): a Divider node.
package material;

import composition.UiComposer;

public final class Dividers {
    private Dividers() {
    }

    public static void divider(Object modifier, Object composer) {
        UiComposer c = (UiComposer) composer;
        c.startNode("Divider").modifier(modifier);
        c.end(true);
    }
}
