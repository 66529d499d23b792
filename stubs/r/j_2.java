// Stand-in for Compose's Arrangement: a Start, c Top, g spacedBy(dp).
package r;

public final class j_2 {
    public static final b_2 a = new b_2() {
    };
    public static final b_2 c = new b_2() {
    };

    private j_2() {
    }

    public static g_2 g(float space) {
        return new g_2(space, true, null);
    }
}
