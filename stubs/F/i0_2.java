// Stand-in for several Compose material composables R8 merged under one name: AlertDialog (a),
// HorizontalDivider (c), IconButton (d), TextButton (f).
package F;

public final class i0_2 {
    private i0_2() {
    }

    public static void a(Object onDismissRequest, Object confirmButton, Object modifier, Object dismissButton, Object icon,
            Object title, Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, float tonalElevation, Object properties, Object composer, int changed, int changed1) {
        // Only the dismiss action, buttons, icon, title and text reach the dialog. The modifier,
        // shape, colours and properties are dropped.
        material.Dialogs.alert(onDismissRequest, confirmButton, dismissButton, icon, title, text, composer);
    }

    public static void c(Object modifier, float thickness, long color, Object composer, int changed) {
        material.Dividers.divider(modifier, composer);
    }

    /** IconButton; defaults bit 2: enabled. */
    public static void d(Object onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object content,
            Object composer, int changed, int defaults) {
        material.Buttons.iconButton(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }

    /** TextButton; defaults bit 2: enabled. */
    public static void f(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, Object content, Object composer, int changed,
            int defaults) {
        material.Buttons.button(onClick, modifier, (defaults & 4) != 0 || enabled, content, composer);
    }
}
