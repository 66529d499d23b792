// Stand-in for Compose's rememberComposableLambda (obfuscated name): the same lambda object at this
// place across recompositions, always running the latest fn.
package R;

public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object fn, Object composer) {
        composition.UiComposer c = (composition.UiComposer) composer;
        Object slot = c.nextSlot();
        if (slot instanceof a_2 && ((a_2) slot).key == key) {
            ((a_2) slot).fn = fn;
            return (a_2) slot;
        }
        a_2 lambda = new a_2(key, fn, true);
        c.updateSlot(lambda);
        return lambda;
    }
}
