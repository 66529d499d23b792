// Stand-in for Compose material's DropdownMenu (a) and DropdownMenuItem (b) (obfuscated name).
package F;

public final class q_2 {
    private q_2() {
    }

    public static void a(boolean expanded, Object onDismissRequest, Object modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, float shadowElevation, Object border,
            Object content, Object composer, int changed, int changed1) {
        // The modifier, offset and properties are dropped. Only expansion, dismissal and content
        // reach the menu.
        material.Menus.dropdownMenu(expanded, onDismissRequest, content, composer);
    }

    /** DropdownMenuItem; defaults bit 5: enabled. */
    public static void b(Object text, Object onClick, Object modifier, Object leadingIcon, Object trailingIcon, boolean enabled,
            Object colors, Object contentPadding, Object interactionSource, Object composer, int changed, int defaults) {
        material.Menus.item(text, onClick, modifier, leadingIcon, trailingIcon, (defaults & 32) != 0 || enabled, composer);
    }
}
