// Stand-in for Compose's RowScope weight(1f) (readable name).
package layout;

public final class RowScopes {
    private RowScopes() {
    }

    /**
     * Returns an empty modifier, unlike Compose's weight(1f), which gives the child the row's
     * leftover width.
     */
    public static ui.UiModifier fill() {
        return ui.Mod.EMPTY;
    }
}
