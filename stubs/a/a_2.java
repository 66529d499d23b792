// Stand-in for a class R8 merged from Compose material icon getters (n, o, p, r, u) and icon
// caches (f, g, k, m) and from BouncyCastle's Bits.bitPermuteStep (j), which must be exact.
package a;

import h0.f_2;

public final class a_2 {
    public static f_2 f;
    public static f_2 g;
    public static f_2 k;
    public static f_2 m;
    private static final java.util.Map<String, f_2> ICONS = new java.util.HashMap<>();

    private a_2() {
    }

    /**
     * Icons are built from the name alone, without the path data that Compose's material icon
     * getters draw from.
     */
    private static synchronized f_2 icon(String name) {
        return ICONS.computeIfAbsent(name, f_2::new);
    }

    public static f_2 n() {
        return icon("Pair");
    }

    public static f_2 o() {
        return icon("Delete");
    }

    public static f_2 p() {
        return icon("Photo");
    }

    public static f_2 r() {
        return icon("ShowCode");
    }

    public static f_2 u() {
        return icon("SendFiles");
    }

    public static int j(int x, int m, int s) {
        int t = (x ^ (x >>> s)) & m;
        return t ^ (t << s) ^ x;
    }
}
