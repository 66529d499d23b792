// Stand-in for Compose's materializeModifier (readable name): the modifier as it is.
package ui;

public final class Modifiers {
    private Modifiers() {
    }

    public static UiModifier materialize(Object composer, Object modifier) {
        return Mod.same(modifier);
    }
}
