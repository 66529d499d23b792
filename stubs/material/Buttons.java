// Stand-in for Compose material's Button, TextButton and IconButton (readable names): records a
// Button node with the click handler; its content (row scope r.P_2, composer, changed) gives it
// its text.
package material;

import composition.UiComposer;
import ui.Fn;
import ui.Node;

public final class Buttons {
    private Buttons() {
    }

    /** content takes (r.P_2 row scope, composer, changed). */
    public static void button(Object onClick, Object modifier, boolean enabled, Object content, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Button");
        node.modifier(modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        if (content != null) {
            Fn.call(content, r.P_2.a, c, 0);
        }
        c.end(true);
    }

    /** A button showing label. */
    public static void button(String label, Object onClick, boolean enabled, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Button");
        node.onClick = onClick;
        node.enabled = enabled;
        Texts.text(label, c);
        c.end(true);
    }

    /** content takes (composer, changed), usually an icon. */
    public static void iconButton(Object onClick, Object modifier, boolean enabled, Object content, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Button");
        node.modifier(modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        if (content != null) {
            Fn.call(content, c, 0);
        }
        c.end(true);
    }
}
