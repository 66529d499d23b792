// Stand-in for Compose's composer (ComposerImpl), the engine behind every composer name the app
// uses (J.p_2, composition.UiComposer, runtime.UiComposer, runtime.Composer). It runs the
// composable code, keeps remembered values in a tree of groups across recompositions and builds
// the node tree (ui.Node) that ui.Screen prints and drives.
//
// Slot rules the app code relies on: while a group is new ("inserting"), nextSlot() returns EMPTY
// without consuming and updateSlot(v) appends; in a group seen before, nextSlot() consumes the next
// slot and updateSlot(v) overwrites the slot just read. Groups are matched by key (and data key)
// among the parent's children that follow the cursor; groups and slots not reached are dropped
// when their parent ends. Nothing is skipped: every recomposition runs the whole tree again.
package composition;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ui.Fn;
import ui.Node;
import ui.Screen;

public abstract class UiComposer implements runtime.UiComposer {
    /** True while the current group is new. J.p_2.O mirrors it. */
    public boolean inserting;
    /** Compound key hash of the current group. J.p_2.P mirrors it. */
    public int keyHash;

    /** Key of a group that holds a node (the app opens it with startNode()). */
    public static final int NODE_KEY = 125;
    private static final int PROVIDER_KEY = 201;

    /** A remembered value that wants to know when it leaves the composition. */
    public interface Forgettable {
        void forgotten();
    }

    private static final class Group {
        final int key;
        final Object dataKey;
        final boolean nodeGroup;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Node node;

        Group(int key, Object dataKey, boolean nodeGroup) {
            this.key = key;
            this.dataKey = dataKey;
            this.nodeGroup = nodeGroup;
        }
    }

    private static final class Frame {
        final Group group;
        final boolean inserting;
        final int hash;
        int slot;
        int child;
        boolean slotsEnded;

        Frame(Group group, boolean inserting, int hash) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    private final Screen screen;
    private Group root = new Group(0, null, true);
    private boolean rootComposed;
    private final ArrayList<Frame> stack = new ArrayList<>();
    private final ArrayList<Object[]> provided = new ArrayList<>();
    private final ArrayList<Object> effects = new ArrayList<>();

    protected UiComposer(Screen screen) {
        this.screen = screen;
    }

    /** Copies inserting and keyHash into the subclass's own field names. */
    protected abstract void sync();

    public final Screen screen() {
        return screen;
    }

    // ---- composition entry (used by ui.Screen) ----

    /** Runs the content (a 2-argument composable) once from the root; returns the new node tree. */
    public final Node compose(Object content, Node rootNode) {
        stack.clear();
        provided.clear();
        root.node = rootNode;
        stack.add(new Frame(root, !rootComposed, 0));
        sync();
        boolean ok = false;
        try {
            Fn.call(content, this, 0);
            if (stack.size() != 1) {
                throw new IllegalStateException("unbalanced groups: " + (stack.size() - 1) + " left open");
            }
            endFrame(stack.remove(0));
            ok = true;
        } finally {
            stack.clear();
            if (!ok) {
                // A failed pass leaves the groups half updated: start again from scratch.
                dispose(root);
                root = new Group(0, null, true);
                rootComposed = false;
            } else {
                rootComposed = true;
            }
            inserting = false;
            keyHash = 0;
            sync();
        }
        rootNode.children.clear();
        collect(root, rootNode);
        return rootNode;
    }

    /** Effects queued by this pass, in order (Function0 or Runnable). */
    public final List<Object> takeEffects() {
        ArrayList<Object> out = new ArrayList<>(effects);
        effects.clear();
        return out;
    }

    /** Forgets everything (the screen is closed). */
    public final void disposeAll() {
        dispose(root);
        root = new Group(0, null, true);
        rootComposed = false;
    }

    private static void collect(Group group, Node parent) {
        for (Group child : group.children) {
            if (child.node != null) {
                Node node = child.node;
                node.parent = parent;
                node.children.clear();
                parent.children.add(node);
                collect(child, node);
            } else {
                collect(child, parent);
            }
        }
    }

    // ---- groups ----

    private Frame top() {
        return stack.get(stack.size() - 1);
    }

    private void start(int key, Object dataKey, boolean nodeGroup) {
        Frame parent = top();
        ArrayList<Group> kids = parent.group.children;
        Group found = null;
        if (!parent.inserting) {
            for (int i = parent.child; i < kids.size(); i++) {
                Group candidate = kids.get(i);
                if (candidate.key == key && candidate.nodeGroup == nodeGroup && Objects.equals(candidate.dataKey, dataKey)) {
                    found = candidate;
                    if (i != parent.child) {
                        kids.remove(i);
                        kids.add(parent.child, candidate);
                    }
                    break;
                }
            }
        }
        boolean isNew = found == null;
        if (isNew) {
            found = new Group(key, dataKey, nodeGroup);
            kids.add(parent.child, found);
        }
        parent.child++;
        // This compound key (parent hash rotated left by 3, xor key, xor data key hash) need not
        // match the values Compose's composer computes.
        int hash = Integer.rotateLeft(parent.hash, 3) ^ key ^ (dataKey == null ? 0 : dataKey.hashCode());
        stack.add(new Frame(found, isNew, hash));
        inserting = isNew;
        keyHash = hash;
        sync();
    }

    private void endFrame(Frame frame) {
        Group group = frame.group;
        if (!frame.inserting) {
            while (group.children.size() > frame.child) {
                dispose(group.children.remove(group.children.size() - 1));
            }
            while (group.slots.size() > frame.slot) {
                forget(group.slots.remove(group.slots.size() - 1));
            }
        }
    }

    public void startGroup(int key) {
        start(key, null, false);
    }

    /** A group told apart by an object key as well (lazy list items). */
    public final void startKeyedGroup(int key, Object dataKey) {
        start(key, dataKey, false);
    }

    /** Ends the innermost group; node is true for a group opened with startNode(). */
    public void end(boolean node) {
        if (stack.size() <= 1) {
            throw new IllegalStateException("end() without a matching start");
        }
        Frame frame = stack.remove(stack.size() - 1);
        if (frame.group.nodeGroup != node) {
            throw new IllegalStateException("end(" + node + ") closes a " + (frame.group.nodeGroup ? "node" : "plain") + " group");
        }
        endFrame(frame);
        Frame parent = top();
        inserting = parent.inserting;
        keyHash = parent.hash;
        sync();
    }

    @Override
    public void endGroup(boolean node) {
        end(node);
    }

    @Override
    public boolean isSkipping() {
        return false;
    }

    public boolean skipping() {
        return false;
    }

    @Override
    public void skipToGroupEnd() {
        Frame frame = top();
        frame.slot = frame.group.slots.size();
        frame.child = frame.group.children.size();
    }

    // ---- slots ----

    public Object nextSlot() {
        Frame frame = top();
        if (frame.inserting || frame.slotsEnded) {
            return J.l_2.a;
        }
        if (frame.slot < frame.group.slots.size()) {
            return frame.group.slots.get(frame.slot++);
        }
        frame.slotsEnded = true;
        return J.l_2.a;
    }

    public void updateSlot(Object value) {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (frame.inserting || frame.slotsEnded || frame.slot == 0) {
            slots.add(frame.slot, value);
            frame.slot++;
        } else {
            Object old = slots.set(frame.slot - 1, value);
            if (old != value) {
                forget(old);
            }
        }
    }

    @Override
    public Object rememberedValue() {
        return nextSlot();
    }

    @Override
    public void updateRememberedValue(Object value) {
        updateSlot(value);
    }

    @Override
    public boolean changed(Object value) {
        Object old = nextSlot();
        if (old == J.l_2.a || !Objects.equals(old, value)) {
            updateSlot(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changedInstance(Object value) {
        Object old = nextSlot();
        if (old != value) {
            updateSlot(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changedInt(int value) {
        return changed(value);
    }

    /** Remembers what factory (a Function0) makes, once per group position. */
    public final Object remember(Object factory) {
        Object value = nextSlot();
        if (value == J.l_2.a) {
            value = Fn.call(factory);
            updateSlot(value);
        }
        return value;
    }

    /**
     * Only forgotten exists: nothing is told when a value is stored, and values dropped by a
     * failed pass also get forgotten, where Compose's RememberObserver has separate onRemembered
     * and onAbandoned calls.
     */
    private static void forget(Object value) {
        if (value instanceof Forgettable) {
            ((Forgettable) value).forgotten();
        }
    }

    private static void dispose(Group group) {
        for (Group child : group.children) {
            dispose(child);
        }
        for (Object slot : group.slots) {
            forget(slot);
        }
    }

    // ---- nodes ----

    /** Opens a node group; follow with createNode or useNode, then end(true). */
    public void startNode() {
        start(NODE_KEY, null, true);
    }

    public void createNode(nodes.NodeConstructor constructor) {
        // The node is made at once, during composition, whereas Compose's composer calls the
        // factory later, when it applies the changes.
        top().group.node = (Node) constructor.make();
    }

    public void useNode() {
        Group group = top().group;
        if (group.node == null) {
            // A group with no node gets a plain Layout node, where Compose's composer rejects
            // useNode while inserting.
            group.node = new Node("Layout");
        }
    }

    /** Opens a node group and returns its node (new or kept), of the given kind. End with end(true). */
    public final Node startNode(String kind) {
        start(NODE_KEY ^ kind.hashCode(), null, true);
        Group group = top().group;
        if (group.node == null) {
            group.node = new Node(kind);
        }
        group.node.reset(kind);
        return group.node;
    }

    /** The node of the innermost open node group (the screen root at the top). */
    public final Node currentNode() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Group group = stack.get(i).group;
            if (group.nodeGroup && group.node != null) {
                return group.node;
            }
        }
        return root.node;
    }

    // ---- locals ----

    public LocalsMap localMap() {
        return J.n0_2.INSTANCE;
    }

    /** The value a CompositionLocal has here. */
    public final Object current(Object key) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            Object[] pair = provided.get(i);
            if (pair[0] == key) {
                return pair[1];
            }
        }
        return screen.local(key);
    }

    /** CompositionLocalProvider: content (2-argument composable) sees key = value. */
    public final void provide(Object key, Object value, Object content, int changed) {
        startGroup(PROVIDER_KEY);
        provided.add(new Object[]{key, value});
        try {
            Fn.call(content, this, changed);
        } finally {
            provided.remove(provided.size() - 1);
        }
        end(false);
    }

    // ---- effects ----

    /** Runs effect (Function0 or Runnable) after this composition pass. */
    public final void afterComposition(Object effect) {
        effects.add(effect);
    }
}
