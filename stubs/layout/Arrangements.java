// Stand-in for Compose's Arrangement (readable name): start, spaced(dp).
package layout;

public final class Arrangements {
    public static final r.b_2 start = r.j_2.a;

    private Arrangements() {
    }

    public static r.g_2 spaced(float space) {
        return r.j_2.g(space);
    }
}
