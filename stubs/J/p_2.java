// Stand-in for Compose's ComposerImpl under its obfuscated name; the engine is
// composition.UiComposer, this class adds the short member names and the O (inserting) and
// P (compound key hash) fields.
package J;

import composition.UiComposer;

public final class p_2 extends UiComposer {
    /** inserting */
    public boolean O;
    /** compound key hash */
    public int P;

    public p_2(ui.Screen screen) {
        super(screen);
    }

    @Override
    protected void sync() {
        O = inserting;
        P = keyHash;
    }

    /** rememberedValue */
    public Object G() {
        return nextSlot();
    }

    /** skipToGroupEnd */
    public void L() {
        skipToGroupEnd();
    }

    /** startReplaceableGroup */
    public void Q(int key) {
        startGroup(key);
    }

    /** startRestartGroup */
    public void R(int key) {
        startGroup(key);
    }

    /** startReusableNode */
    public void T() {
        startNode();
    }

    /** updateRememberedValue */
    public void Z(Object value) {
        updateSlot(value);
    }

    /** useNode */
    public void c0() {
        useNode();
    }

    /** changed(int) */
    public boolean d(int value) {
        return changed(value);
    }

    /** changed(Object) */
    public boolean f(Object value) {
        return changed(value);
    }

    /** changed(boolean) */
    public boolean g(boolean value) {
        return changed(value);
    }

    /** changedInstance */
    public boolean h(Object value) {
        return changedInstance(value);
    }

    /** consume(CompositionLocal) */
    public Object k(Object local) {
        return current(local);
    }

    /** createNode */
    public void l(t0.n_2 constructor) {
        createNode(constructor);
    }

    /** currentCompositionLocalMap */
    public n0_2 m() {
        return n0_2.INSTANCE;
    }

    /** end(isNode) */
    public void p(boolean node) {
        end(node);
    }

    /** endRestartGroup; the stand-in recomposes from the root, so there is no restart scope. */
    public s0_2 r() {
        end(false);
        return null;
    }

    /** skipping */
    public boolean x() {
        return skipping();
    }
}
