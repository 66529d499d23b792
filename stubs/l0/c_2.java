// Stand-in for a class R8 merged from Compose's Int.sp (K), KeyEvent.type (N), material icon
// getters (D, E, G) and icon caches (a_3, e, g, i).
package l0;

import h0.f_2;

public final class c_2 {
    public static f_2 a_3;
    public static f_2 e;
    public static f_2 g;
    public static f_2 i;
    private static final java.util.Map<String, f_2> ICONS = new java.util.HashMap<>();

    private c_2() {
    }

    private static synchronized f_2 icon(String name) {
        return ICONS.computeIfAbsent(name, f_2::new);
    }

    public static long K(int value) {
        return units.Units.sp(value);
    }

    /** KeyEventType: 2 key down, 1 key up, 0 unknown. */
    public static int N(android.view.KeyEvent event) {
        switch (event.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public static f_2 D() {
        return icon("Copy");
    }

    public static f_2 E() {
        return icon("StartRoom");
    }

    public static f_2 G() {
        return icon("PinToggle");
    }
}
