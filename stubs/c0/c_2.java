// Stand-in for Compose's Canvas.nativeCanvas (obfuscated name).
package c0;

public final class c_2 {
    private c_2() {
    }

    public static android.graphics.Canvas a(p_2 canvas) {
        return canvas.canvas;
    }
}
