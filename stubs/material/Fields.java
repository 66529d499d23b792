// Stand-in for Compose material's TextField / OutlinedTextField (readable name): records a Field
// node with its value, change handler, keyboard Done action and focus handler; its label and
// placeholder content become its Label and Placeholder children (ui.Screen types into a field
// found by either).
package material;

import composition.UiComposer;
import ui.Fn;
import ui.Node;

public final class Fields {
    private Fields() {
    }

    /** TextField with the 28 arguments the app passes (defaults bit 3 set: enabled). */
    public static void textField(Object value, Object onValueChange, Object modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix,
            Object suffix, Object supportingText, boolean isError, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
            Object colors, Object composer, int changed, int changed1, int changed2, int defaults) {
        // A read-only field is recorded as disabled, unlike Compose, where it stays enabled and
        // focusable but cannot be edited; for example defaults 0 with readOnly true gives on
        // false. Style, error state, visual transformation, line limits, colours and shape are
        // dropped, and only the Done action of keyboardActions is kept.
        boolean on = ((defaults & 8) != 0 || enabled) && !((defaults & 16) == 0 && readOnly);
        Object onDone = keyboardActions instanceof x.O_2 ? ((x.O_2) keyboardActions).onDone : null;
        field(value == null ? "" : value.toString(), onValueChange, modifier, on, label, placeholder,
                new Object[]{leadingIcon, trailingIcon, prefix, suffix, supportingText}, onDone, composer);
    }

    /** A plain field: value, change handler (Function1 of the new String) and label text. */
    public static void textField(String value, Object onValueChange, String label, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Field");
        node.text = value;
        node.label = label;
        node.onValueChange = onValueChange;
        c.end(true);
    }

    private static void field(String value, Object onValueChange, Object modifier, boolean enabled, Object label,
            Object placeholder, Object[] decorations, Object onDone, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("Field");
        node.modifier(modifier);
        node.text = value;
        node.enabled = enabled;
        node.onValueChange = onValueChange;
        node.onDone = onDone;
        slot("Label", label, c);
        slot("Placeholder", placeholder, c);
        for (Object decoration : decorations) {
            slot("Box", decoration, c);
        }
        c.end(true);
    }

    private static void slot(String kind, Object content, UiComposer c) {
        if (content != null) {
            c.startNode(kind);
            Fn.call(content, c, 0);
            c.end(true);
        }
    }
}
