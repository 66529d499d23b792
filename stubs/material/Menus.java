// Stand-in for Compose material's DropdownMenu and DropdownMenuItem (readable names): a Menu node
// while expanded (ui.Screen.dismiss() runs onDismissRequest), MenuItem nodes with click handlers.
package material;

import composition.UiComposer;
import ui.Fn;
import ui.Node;

public final class Menus {
    private Menus() {
    }

    /** content takes (r.t_2 column scope, composer, changed). */
    public static void dropdownMenu(boolean expanded, Object onDismissRequest, Object content, Object composer) {
        if (!expanded) {
            return;
        }
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Menu");
        node.onDismiss = onDismissRequest;
        Fn.call(content, r.t_2.INSTANCE, c, 0);
        c.end(true);
    }

    /** text, leadingIcon and trailingIcon take (composer, changed); the icons may be null. */
    public static void item(Object text, Object onClick, Object modifier, Object leadingIcon, Object trailingIcon, boolean enabled,
            Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("MenuItem");
        node.modifier(modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        for (Object slot : new Object[]{leadingIcon, text, trailingIcon}) {
            if (slot != null) {
                c.startGroup(slot == text ? 1 : slot == leadingIcon ? 2 : 3);
                Fn.call(slot, c, 0);
                c.end(false);
            }
        }
        c.end(true);
    }

    /** A menu item showing label. */
    public static void item(String label, Object onClick, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("MenuItem");
        node.onClick = onClick;
        Texts.text(label, c);
        c.end(true);
    }
}
