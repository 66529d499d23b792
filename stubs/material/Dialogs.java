// Stand-in for Compose's Dialog and material's AlertDialog (readable names): records a Dialog
// node (ui.Screen.dismiss() runs onDismissRequest); slot contents take (composer, changed).
package material;

import composition.UiComposer;
import ui.Fn;
import ui.Node;

public final class Dialogs {
    private Dialogs() {
    }

    public static void dialog(Object onDismissRequest, Object content, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Dialog");
        node.onDismiss = onDismissRequest;
        Fn.call(content, c, 0);
        c.end(true);
    }

    /** Title, text, then the dismiss and confirm buttons; any slot may be null. */
    public static void alert(Object onDismissRequest, Object confirmButton, Object dismissButton, Object icon, Object title,
            Object text, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Dialog");
        node.onDismiss = onDismissRequest;
        for (Object slot : new Object[]{icon, title, text, dismissButton, confirmButton}) {
            if (slot != null) {
                c.startGroup(slot == confirmButton ? 1 : slot == dismissButton ? 2 : 3);
                Fn.call(slot, c, 0);
                c.end(false);
            }
        }
        c.end(true);
    }
}
