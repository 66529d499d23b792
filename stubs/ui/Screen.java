// Part of the Compose stand-in: the host of one composition (what setContent puts in an activity)
// and the driver that tests and the start command use. It composes the content, recomposes when
// state changes, runs effects, prints the node tree as readable text (with what a QR code image
// holds) and lets a caller click a node by its text, type into a field by its label and hand in
// activity results.
//
// Call it on the main thread. State written on other threads marks every screen dirty and posts a
// recomposition to the main looper; every driver method first brings the screen up to date.
package ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Screen {
    private static final List<Screen> LIVE = new CopyOnWriteArrayList<>();
    private static final int MAX_PASSES = 50;
    private static final Map<Object, String> QR_READ = new java.util.WeakHashMap<>();

    private final Context context;
    private final J.p_2 composer;
    private final Map<Object, Object> locals = new HashMap<>();
    private final Node root = new Node("Screen");
    private final Handler handler;
    private Object content;
    private volatile boolean dirty = true;
    private volatile boolean composing;
    private volatile boolean posted;
    private boolean closed;

    private Screen(Context context, Object content) {
        this.context = context;
        this.content = content;
        this.composer = new J.p_2(this);
        // Only the context is provided as a CompositionLocal here; any other key falls back to its
        // default in local(), where a real Compose host also provides locals such as density and
        // configuration.
        locals.put(u0.P_2.b, context);
        Handler main = null;
        try {
            Looper looper = Looper.getMainLooper();
            if (looper != null) {
                main = new Handler(looper);
            }
        } catch (Throwable noAndroid) {
            main = null;
        }
        this.handler = main;
    }

    // ---- hosting ----

    /** Shows content (a 2-argument composable) for context; a second call replaces the content. */
    public static Screen show(Context context, Object content) {
        Screen screen = of(context);
        if (screen == null) {
            screen = new Screen(context, content);
            LIVE.add(screen);
        } else {
            screen.content = content;
            screen.dirty = true;
        }
        screen.settle();
        return screen;
    }

    /** The screen shown for context (an activity), or null. */
    public static Screen of(Context context) {
        for (Screen screen : LIVE) {
            if (screen.context == context) {
                return screen;
            }
        }
        return null;
    }

    /** The screen shown last that is still open. */
    public static Screen current() {
        if (LIVE.isEmpty()) {
            throw new IllegalStateException("no screen is shown");
        }
        return LIVE.get(LIVE.size() - 1);
    }

    /** Forgets the composition (its activity is gone). */
    public void close() {
        closed = true;
        LIVE.remove(this);
        composer.disposeAll();
        root.children.clear();
    }

    public Context context() {
        return context;
    }

    /** A state changed somewhere: every open screen composes again. */
    public static void invalidateAll() {
        for (Screen screen : LIVE) {
            screen.invalidate();
        }
    }

    private void invalidate() {
        dirty = true;
        // At most one settle per screen is posted to the main looper; without a looper, handler is
        // null and nothing recomposes until a driver method calls settle.
        if (!composing && handler != null && !posted) {
            posted = true;
            handler.post(() -> {
                posted = false;
                settle();
            });
        }
    }

    /** Composes again while anything changed, then runs the effects. */
    public Screen settle() {
        if (closed || composing) {
            return this;
        }
        // Composition runs synchronously on the caller's thread. After MAX_PASSES the loop stops
        // and leaves the screen dirty without an error, where Compose would keep recomposing on
        // later frames.
        for (int pass = 0; dirty && pass < MAX_PASSES; pass++) {
            dirty = false;
            composing = true;
            List<Object> effects;
            try {
                composer.compose(content, root);
            } finally {
                effects = composer.takeEffects();
                composing = false;
            }
            for (Object effect : effects) {
                Fn.call(effect);
            }
        }
        return this;
    }

    /** The value of a CompositionLocal not provided inside the composition. */
    public Object local(Object key) {
        if (locals.containsKey(key)) {
            return locals.get(key);
        }
        return key instanceof runtime.CompositionKey ? ((runtime.CompositionKey) key).defaultValue : null;
    }

    // ---- reading ----

    /** The root of the node tree. */
    public Node root() {
        settle();
        return root;
    }

    /** The screen as readable text, one line per thing a user sees or uses. */
    public String print() {
        settle();
        StringBuilder out = new StringBuilder();
        for (Node child : root.children) {
            print(child, 0, out);
        }
        return out.toString();
    }

    /** Every node with kind and properties, indented (for debugging a screen). */
    public String dump() {
        settle();
        StringBuilder out = new StringBuilder();
        dump(root, 0, out);
        return out.toString();
    }

    /** True when some node shows text (exactly), or a clickable/field is labelled so. */
    public boolean has(String text) {
        settle();
        for (Node node : root.all()) {
            if (matches(node, text)) {
                return true;
            }
        }
        return false;
    }

    /** Settles every 20 ms until text is shown or timeoutMillis passed; returns whether it is. */
    public boolean waitFor(String text, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            if (has(text)) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    // ---- acting ----

    /** Clicks the node showing text (or labelled so), or the clickable that holds it. */
    public Screen click(String text) {
        return click(text, 1);
    }

    /** Like click(text), for the nth such clickable in reading order (overlays first). */
    public Screen click(String text, int nth) {
        settle();
        Node target = null;
        Node shown = null;
        List<Node> seen = new ArrayList<>();
        for (Node node : searchOrder()) {
            if (matches(node, text)) {
                shown = node;
                target = clickable(node);
                if (target != null && !seen.contains(target)) {
                    seen.add(target);
                    if (--nth <= 0) {
                        break;
                    }
                }
                target = null;
            }
        }
        if (target == null) {
            throw new IllegalArgumentException((shown == null ? "nothing shows \"" : "nothing clickable holds \"") + text
                    + "\" on the screen:\n" + print());
        }
        if (!target.enabled) {
            throw new IllegalStateException("\"" + text + "\" is disabled");
        }
        if (target.onClick != null) {
            Fn.call(target.onClick);
        } else {
            Fn.call(target.onValueChange, !Boolean.TRUE.equals(target.checked));
        }
        return settle();
    }

    /** Types text into the field with this label (or placeholder), replacing its value. */
    public Screen type(String label, String text) {
        Node field = field(label);
        if (!field.enabled) {
            throw new IllegalStateException("field \"" + label + "\" is disabled");
        }
        Fn.call(field.onValueChange, text);
        return settle();
    }

    /** Presses the keyboard's action key (Done) in the field with this label. */
    public Screen submit(String label) {
        Node field = field(label);
        if (field.onDone != null) {
            Fn.call(field.onDone, new x.N_2());
        }
        return settle();
    }

    /** Moves the focus into (true) or out of (false) the field with this label. */
    public Screen focus(String label, boolean focused) {
        Node field = field(label);
        if (field.onFocus != null) {
            Fn.call(field.onFocus, new a0.r_2(focused));
        }
        return settle();
    }

    /** True while a dialog, sheet or menu is shown. */
    public boolean hasOverlay() {
        settle();
        return topOverlay() != null;
    }

    /** Dismisses the topmost dialog, sheet or menu (a tap outside it, or Back). */
    public Screen dismiss() {
        settle();
        Node overlay = topOverlay();
        if (overlay == null) {
            throw new IllegalStateException("no dialog, sheet or menu is shown");
        }
        if (overlay.onDismiss != null) {
            Fn.call(overlay.onDismiss);
        }
        return settle();
    }

    /** Pulls the first refreshable box on the screen to refresh it. */
    public Screen refresh() {
        settle();
        for (Node node : root.all()) {
            if (node.onRefresh != null) {
                Fn.call(node.onRefresh);
                return settle();
            }
        }
        throw new IllegalStateException("nothing on the screen refreshes");
    }

    /** Hands a result to the launcher the activity started last (see b.l_2). */
    public Screen deliverResult(int resultCode, Intent data) {
        activity().deliverResult(resultCode, data);
        return settle();
    }

    /** Hands in a QR scan of contents as the result of the last launch. */
    public Screen deliverScan(String contents) {
        activity().deliverResult(-1, picker.PickContract.scanResultIntent(contents));
        return settle();
    }

    /** Hands in picked documents or media as the result of the last launch. */
    public Screen deliverUris(Uri... uris) {
        activity().deliverResult(-1, picker.PickContract.urisIntent(uris));
        return settle();
    }

    /** The intent of the last launcher call, or null. */
    public Intent lastLaunch() {
        return activity().lastLaunchIntent();
    }

    private b.l_2 activity() {
        if (!(context instanceof b.l_2)) {
            throw new IllegalStateException("this screen is not shown by an activity with launchers");
        }
        return (b.l_2) context;
    }

    // ---- search ----

    private List<Node> searchOrder() {
        List<Node> order = new ArrayList<>();
        Node overlay = topOverlay();
        if (overlay != null) {
            order.addAll(overlay.all());
        }
        for (Node node : root.all()) {
            if (overlay == null || !order.contains(node)) {
                order.add(node);
            }
        }
        return order;
    }

    private Node topOverlay() {
        Node top = null;
        for (Node node : root.all()) {
            if (node.isOverlay()) {
                top = node;
            }
        }
        return top;
    }

    private static boolean matches(Node node, String text) {
        if (text.equals(node.text) || text.equals(node.label)) {
            return true;
        }
        if ("Field".equals(node.kind)) {
            return text.equals(fieldLabel(node));
        }
        return isClickable(node) && text.equals(node.allText());
    }

    private static boolean isClickable(Node node) {
        return node.onClick != null || ("Switch".equals(node.kind) || "Checkbox".equals(node.kind)) && node.onValueChange != null;
    }

    private static Node clickable(Node node) {
        for (Node at = node; at != null; at = at.parent) {
            if (isClickable(at)) {
                return at;
            }
            if (at.isOverlay()) {
                break;
            }
        }
        // A label beside a lone switch or checkbox in the same row clicks that control.
        Node row = node.parent;
        if (row != null && "Row".equals(row.kind)) {
            Node only = null;
            for (Node sibling : row.all()) {
                if (sibling != row && isClickable(sibling)) {
                    if (only != null) {
                        return null;
                    }
                    only = sibling;
                }
            }
            return only;
        }
        return null;
    }

    private Node field(String label) {
        settle();
        List<Node> fields = new ArrayList<>();
        for (Node node : searchOrder()) {
            if ("Field".equals(node.kind)) {
                if (label != null && label.equals(fieldLabel(node))) {
                    return node;
                }
                fields.add(node);
            }
        }
        if ((label == null || label.isEmpty()) && fields.size() == 1) {
            return fields.get(0);
        }
        throw new IllegalArgumentException("no field labelled \"" + label + "\" on the screen:\n" + print());
    }

    /** A field's label: its label content, else its placeholder. */
    static String fieldLabel(Node field) {
        for (String part : new String[]{"Label", "Placeholder"}) {
            for (Node child : field.children) {
                if (part.equals(child.kind)) {
                    String text = child.allText();
                    if (!text.isEmpty()) {
                        return text;
                    }
                }
            }
        }
        return field.label;
    }

    // ---- printing ----

    private static void line(int depth, String text, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(text).append('\n');
    }

    private static String quoted(String text) {
        return "\"" + (text == null ? "" : text) + "\"";
    }

    /** One line for a leaf, or null when node needs lines of its own. */
    private static String leaf(Node node) {
        String state = node.enabled ? "" : " (disabled)";
        switch (node.kind) {
            case "Text":
                return node.onClick != null ? "Button " + quoted(node.text) + state : "Text " + quoted(node.text);
            case "Icon":
            case "Image":
                String held = qrContents(node.image);
                return node.kind + " " + quoted(node.text != null ? node.text : node.label) + (held != null ? " = " + quoted(held) : "");
            case "Field":
                return "Field " + quoted(fieldLabel(node)) + " = " + quoted(node.text) + state;
            case "Switch":
            case "Checkbox":
                return node.kind + (Boolean.TRUE.equals(node.checked) ? " [on]" : " [off]") + state;
            case "Divider":
                return "----";
            default:
                break;
        }
        if (isClickable(node) && !hasActiveBelow(node)) {
            String kind = "MenuItem".equals(node.kind) ? "MenuItem" : "Button";
            String text = node.allText();
            if (text.isEmpty()) {
                text = firstLabel(node);
            }
            return kind + " " + quoted(text) + state;
        }
        return null;
    }

    /** What a QR code image holds, read off its pixels as a camera would, or null for any other image. */
    private static String qrContents(Object image) {
        if (!(image instanceof c0.f_2)) {
            return null;
        }
        android.graphics.Bitmap bitmap = ((c0.f_2) image).a;
        synchronized (QR_READ) {
            if (QR_READ.containsKey(image)) {
                return QR_READ.get(image);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            String contents;
            try {
                com.google.zxing.BinaryBitmap bits = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                        new com.google.zxing.RGBLuminanceSource(width, height, pixels)));
                contents = new com.google.zxing.qrcode.QRCodeReader().decode(bits,
                        java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
            } catch (com.google.zxing.ReaderException notAQrCode) {
                contents = null;
            }
            QR_READ.put(image, contents);
            return contents;
        }
    }

    /** The first label at or below node (an icon without description shows its vector's name). */
    private static String firstLabel(Node node) {
        for (Node below : node.all()) {
            if (below.label != null) {
                return below.label;
            }
        }
        return "";
    }

    private static boolean hasActiveBelow(Node node) {
        for (Node below : node.all()) {
            if (below != node && (isClickable(below) || "Field".equals(below.kind))) {
                return true;
            }
        }
        return false;
    }

    private static void print(Node node, int depth, StringBuilder out) {
        if ("Label".equals(node.kind) || "Placeholder".equals(node.kind)) {
            return;
        }
        if ("Text".equals(node.kind) && node.onClick == null && (node.text == null || node.text.isEmpty())) {
            return;
        }
        String leaf = leaf(node);
        if (leaf != null) {
            line(depth, leaf, out);
            if ("Field".equals(node.kind)) {
                // Icons, prefix, suffix and supporting text of the field.
                for (Node child : node.children) {
                    print(child, depth + 1, out);
                }
            }
            return;
        }
        if (node.isOverlay()) {
            line(depth, node.kind + ":", out);
            for (Node child : node.children) {
                print(child, depth + 1, out);
            }
            return;
        }
        if (isClickable(node)) {
            line(depth, "Button " + quoted(node.label) + ":", out);
            for (Node child : node.children) {
                print(child, depth + 1, out);
            }
            return;
        }
        if ("Row".equals(node.kind)) {
            List<String> parts = new ArrayList<>();
            boolean flat = true;
            for (Node child : node.children) {
                String part = leaf(child);
                if (part == null) {
                    if (child.all().stream().allMatch(n -> leaf(n) == null && !n.isOverlay())) {
                        continue;
                    }
                    flat = false;
                    break;
                }
                parts.add(part);
            }
            if (flat) {
                if (!parts.isEmpty()) {
                    line(depth, String.join("  |  ", parts), out);
                }
                return;
            }
        }
        // Other containers (Column, Box, List, items) add no line of their own.
        for (Node child : node.children) {
            print(child, depth, out);
        }
    }

    private static void dump(Node node, int depth, StringBuilder out) {
        StringBuilder text = new StringBuilder(node.kind);
        if (node.text != null) {
            text.append(' ').append(quoted(node.text));
        }
        if (node.label != null) {
            text.append(" label=").append(quoted(node.label));
        }
        if (!node.enabled) {
            text.append(" disabled");
        }
        if (node.checked != null) {
            text.append(" checked=").append(node.checked);
        }
        if (node.onClick != null) {
            text.append(" onClick");
        }
        if (node.onValueChange != null) {
            text.append(" onValueChange");
        }
        if (node.onDismiss != null) {
            text.append(" onDismiss");
        }
        line(depth, text.toString(), out);
        for (Node child : node.children) {
            dump(child, depth + 1, out);
        }
    }
}
