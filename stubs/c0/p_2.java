// Stand-in for Compose's Canvas (obfuscated name), wrapping an Android canvas.
package c0;

public final class p_2 {
    public final android.graphics.Canvas canvas;

    public p_2(android.graphics.Canvas canvas) {
        this.canvas = canvas;
    }
}
