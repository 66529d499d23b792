// Stand-in for Compose material's Switch and Checkbox (readable names for new code): records a
// Switch or Checkbox node; a click calls onCheckedChange (Function1) with the opposite value.
package material;

import composition.UiComposer;
import ui.Node;

public final class Controls {
    private Controls() {
    }

    public static void switchToggle(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object composer) {
        control("Switch", checked, onCheckedChange, modifier, enabled, composer);
    }

    public static void checkbox(boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object composer) {
        control("Checkbox", checked, onCheckedChange, modifier, enabled, composer);
    }

    private static void control(String kind, boolean checked, Object onCheckedChange, Object modifier, boolean enabled, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode(kind);
        node.modifier(modifier);
        node.checked = checked;
        node.onValueChange = onCheckedChange;
        node.enabled = enabled;
        c.end(true);
    }
}
