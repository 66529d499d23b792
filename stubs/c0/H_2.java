// Stand-in for Compose graphics helpers R8 merged under one name: Color(argb) (d), Color.toArgb (C,
// the inverse of d), RectangleShape (a), Rect.toAndroidRect (A).
package c0;

public final class H_2 {
    public static final w.d_2 a = new w.d_2("Rectangle");

    private H_2() {
    }

    /** A colour value from 0xAARRGGBB (an sRGB Compose colour keeps it in its upper 32 bits). */
    public static long d(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** 0xAARRGGBB of a colour value made by d. */
    public static int C(long color) {
        // Only right for sRGB colours, since Compose's toArgb first converts other colour spaces.
        return (int) (color >>> 32);
    }

    public static android.graphics.Rect A(b0.d_2 rect) {
        return new android.graphics.Rect((int) rect.a, (int) rect.b, (int) rect.c, (int) rect.d);
    }
}
