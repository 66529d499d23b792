// Stand-in for Compose material's Card / Surface (readable name for new code): a container,
// clickable when onClick is not null; content takes (r.t_2 column scope, composer, changed).
package material;

import composition.UiComposer;
import ui.Fn;
import ui.Node;

public final class Cards {
    private Cards() {
    }

    public static void card(Object modifier, Object onClick, Object content, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Card");
        node.modifier(modifier);
        if (onClick != null) {
            node.onClick = onClick;
        }
        Fn.call(content, r.t_2.INSTANCE, c, 0);
        c.end(true);
    }
}
