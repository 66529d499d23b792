// Stand-in for Compose's Image (readable name for new code): records an Image node with its
// content description and bitmap (ui.Screen prints what a QR code bitmap holds).
package material;

import composition.UiComposer;
import ui.Node;

public final class Images {
    private Images() {
    }

    /** bitmap is a c0.f_2 (or anything drawable); description may be null. */
    public static void image(Object bitmap, String description, Object modifier, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Image");
        node.modifier(modifier);
        node.text = description;
        node.image = bitmap;
        c.end(true);
    }
}
