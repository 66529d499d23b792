// Stand-in for Compose's Column, Row, Box and PullToRefreshBox (readable names for new code).
// Content lambdas take (scope, composer, changed): r.t_2 for a column, r.P_2 for a row,
// androidx.compose.foundation.layout.a_2 for a box; content may be null.
package layout;

import composition.UiComposer;
import ui.Fn;
import ui.Node;

public final class Containers {
    private Containers() {
    }

    public static void column(Object modifier, Object content, Object composer) {
        container("Column", modifier, r.t_2.INSTANCE, content, composer);
    }

    public static void row(Object modifier, Object content, Object composer) {
        container("Row", modifier, r.P_2.a, content, composer);
    }

    public static void box(Object modifier, Object content, Object composer) {
        container("Box", modifier, androidx.compose.foundation.layout.a_2.INSTANCE, content, composer);
    }

    /** A box whose content can be refreshed by a pull (ui.Screen.refresh() runs onRefresh). */
    public static void pullToRefreshBox(boolean refreshing, Object onRefresh, Object modifier, Object content, Object composer) {
        // refreshing is ignored and no indicator is recorded, unlike material3's PullToRefreshBox,
        // which shows one while refreshing is true.
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Box");
        node.modifier(modifier);
        node.onRefresh = onRefresh;
        if (content != null) {
            Fn.call(content, androidx.compose.foundation.layout.a_2.INSTANCE, c, 0);
        }
        c.end(true);
    }

    private static void container(String kind, Object modifier, Object scope, Object content, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode(kind);
        node.modifier(modifier);
        if (content != null) {
            Fn.call(content, scope, c, 0);
        }
        c.end(true);
    }
}
