// Part of the Compose stand-in: the one modifier object. Size, padding, background, shape and the
// like change nothing here; only what a node needs to be driven is kept: a click handler (with
// its label and enabled flag) and a focus-change handler.
package ui;

public final class Mod implements UiModifier {
    public static final Mod EMPTY = new Mod(null, true, null, null);

    final Object onClick;
    final boolean clickEnabled;
    final String clickLabel;
    final Object onFocus;

    private Mod(Object onClick, boolean clickEnabled, String clickLabel, Object onFocus) {
        this.onClick = onClick;
        this.clickEnabled = clickEnabled;
        this.clickLabel = clickLabel;
        this.onFocus = onFocus;
    }

    /** The modifier as this class (any other modifier object carries nothing). */
    public static Mod of(Object modifier) {
        return modifier instanceof Mod ? (Mod) modifier : EMPTY;
    }

    /** A modifier function that changes nothing the stand-in keeps. */
    public static UiModifier same(Object modifier) {
        return modifier instanceof UiModifier ? (UiModifier) modifier : EMPTY;
    }

    public static Mod clickable(Object modifier, Object onClick, boolean enabled, String label) {
        Mod base = of(modifier);
        // Only the focus handler of the base modifier is kept, so an earlier click handler is
        // replaced; in Compose, chained clickable modifiers all stay in the chain.
        return new Mod(onClick, enabled, label, base.onFocus);
    }

    public static Mod onFocusChanged(Object modifier, Object onFocus) {
        Mod base = of(modifier);
        return new Mod(base.onClick, base.clickEnabled, base.clickLabel, onFocus);
    }
}
