// Stand-in for Compose's Color(argb) (readable name).
package graphics;

public final class Colors {
    private Colors() {
    }

    public static long toColor(long argb) {
        return c0.H_2.d(argb);
    }
}
