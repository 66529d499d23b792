// Stand-in for Compose's DrawScope (obfuscated name); nothing is drawn. Compile-only: the app's
// drawBehind callback is given one only by code that draws.
package e0;

public interface d_2 {
    /** dp to px */
    float s0(float dp);

    /** size */
    long b();

    /** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode) */
    void u0(long color, long topLeft, long size, long cornerRadius, g_2 style, float alpha, Object colorFilter, int blendMode);

    /** drawContext */
    Context w();

    /** Size minus offset. */
    static long p0(long size, long offset) {
        // Returns size unchanged, unlike Compose, which subtracts the offset.
        return size;
    }

    /** drawRoundRect with a brush. */
    static void m0(d_2 scope, Object brush, long topLeft, long size, long cornerRadius, h_2 style, int defaults) {
    }

    /** Stand-in for Compose's DrawContext: n() is its canvas. */
    interface Context {
        c0.p_2 n();
    }
}
