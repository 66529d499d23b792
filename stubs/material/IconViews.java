// Stand-in for Compose material's Icon (readable name): records an Icon node with its content
// description (or, without one, the vector's name as its label).
package material;

import composition.UiComposer;
import ui.Node;

public final class IconViews {
    private IconViews() {
    }

    /** Icon(image, contentDescription, modifier, tint, composer, changed, defaults) as the app calls it. */
    public static void icon(Object image, String description, Object modifier, long tint, Object composer, int changed, int defaults) {
        // tint is dropped, unlike Compose's Icon, which tints the image with it.
        icon(image, description, modifier, composer);
    }

    public static void icon(Object image, String description, Object modifier, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Icon");
        node.modifier(modifier);
        node.text = description;
        if (description == null && image instanceof h0.f_2) {
            node.label = ((h0.f_2) image).name;
        }
        c.end(true);
    }

    public static void icon(Object image, String description, Object composer) {
        icon(image, description, null, composer);
    }
}
