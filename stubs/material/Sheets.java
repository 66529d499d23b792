// Stand-in for Compose material's ModalBottomSheet (readable name for new code): records a Sheet
// node (ui.Screen.dismiss() runs onDismissRequest); content takes (r.t_2 column scope, composer,
// changed).
package material;

import composition.UiComposer;
import ui.Fn;
import ui.Node;

public final class Sheets {
    private Sheets() {
    }

    public static void bottomSheet(Object onDismissRequest, Object modifier, Object content, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Sheet");
        node.modifier(modifier);
        node.onDismiss = onDismissRequest;
        Fn.call(content, r.t_2.INSTANCE, c, 0);
        c.end(true);
    }
}
