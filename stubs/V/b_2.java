// Stand-in for Compose's Alignment companion: d TopStart, h Center (Box), m Top, n CenterVertically,
// p Start, q CenterHorizontally. Layout is not done, so they are names only.
package V;

public final class b_2 {
    public static final Object d = "TopStart";
    public static final Object h = "Center";
    public static final h_2 m = new h_2("Top");
    public static final h_2 n = new h_2("CenterVertically");
    public static final g_2 p = new g_2("Start");
    public static final g_2 q = new g_2("CenterHorizontally");

    private b_2() {
    }
}
