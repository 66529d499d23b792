// Part of the Compose stand-in: one node of the recorded UI tree (what a real Compose UI would lay
// out and draw). Widgets fill in their text and handlers; ui.Screen prints and drives the tree.
package ui;

import java.util.ArrayList;
import java.util.List;

public final class Node {
    /** Column, Row, Box, Text, Button, Icon, Image, Field, Switch, Checkbox, Divider, List, Dialog, Sheet, Menu, MenuItem, Label … */
    public String kind;
    /** Shown text: a Text's text, an Icon's or Image's description, a Field's value. */
    public String text;
    /** Accessibility label of a clickable, or the label of a Field. */
    public String label;
    public boolean enabled = true;
    /** Switch / Checkbox state, else null. */
    public Boolean checked;
    /** Function0 run by a click. */
    public Object onClick;
    /** Function1 given the new value (Field: String, Switch/Checkbox: Boolean). */
    public Object onValueChange;
    /** Function0 run when a dialog, sheet or menu is dismissed. */
    public Object onDismiss;
    /** Function1 given a keyboard action scope (the field's Done action). */
    public Object onDone;
    /** Function1 given a focus state (a0.r_2). */
    public Object onFocus;
    /** Function0 run by a pull to refresh. */
    public Object onRefresh;
    /** An Image's bitmap (a c0.f_2), else null. */
    public Object image;
    public Node parent;
    public final List<Node> children = new ArrayList<>();

    public Node(String kind) {
        this.kind = kind;
    }

    /** Clears what a composition pass sets again (not the children). */
    public void reset(String kind) {
        this.kind = kind;
        text = null;
        label = null;
        enabled = true;
        checked = null;
        onClick = null;
        onValueChange = null;
        onDismiss = null;
        onDone = null;
        onFocus = null;
        onRefresh = null;
        image = null;
    }

    /** Takes the click, click label and focus handler a modifier carries. */
    public void modifier(Object modifier) {
        Mod mod = Mod.of(modifier);
        if (mod.onClick != null) {
            onClick = mod.onClick;
            enabled = mod.clickEnabled;
            if (mod.clickLabel != null) {
                label = mod.clickLabel;
            }
        }
        if (mod.onFocus != null) {
            onFocus = mod.onFocus;
        }
    }

    public boolean isOverlay() {
        return "Dialog".equals(kind) || "Sheet".equals(kind) || "Menu".equals(kind);
    }

    /** Texts of this node and all below it, in order (Text texts, Icon descriptions, Field values). */
    public String allText() {
        StringBuilder out = new StringBuilder();
        appendText(this, out);
        return out.toString().trim();
    }

    private static void appendText(Node node, StringBuilder out) {
        if (node.text != null && !node.text.isEmpty() && !"Field".equals(node.kind)) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(node.text);
        }
        for (Node child : node.children) {
            appendText(child, out);
        }
    }

    /** This node and all below it, depth first. */
    public List<Node> all() {
        List<Node> out = new ArrayList<>();
        addAll(this, out);
        return out;
    }

    private static void addAll(Node node, List<Node> out) {
        out.add(node);
        for (Node child : node.children) {
            addAll(child, out);
        }
    }

    @Override
    public String toString() {
        return kind + (text != null ? " \"" + text + "\"" : "") + (label != null ? " [" + label + "]" : "");
    }
}
