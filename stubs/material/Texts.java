// Stand-in for Compose material's Text (readable name): records a Text node with its text.
package material;

import composition.UiComposer;
import ui.Node;

public final class Texts {
    private Texts() {
    }

    /** Text(text, modifier, color, fontSize, …, composer, changed, changed1, defaults) as the app calls it. */
    public static void text(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Object composer, int changed,
            int changed1, int defaults) {
        // Color, font, spacing, alignment, line and overflow arguments are dropped, unlike
        // Compose's Text, which applies them.
        text(text == null ? "" : text.toString(), modifier, composer);
    }

    public static void text(String text, Object modifier, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Text");
        node.modifier(modifier);
        node.text = text;
        c.end(true);
    }

    public static void text(String text, Object composer) {
        text(text, null, composer);
    }
}
