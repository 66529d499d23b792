// Stand-in for Compose's Stroke draw style (obfuscated name).
package e0;

public final class h_2 {
    /**
     * Keeps none of its arguments, unlike Compose's Stroke, which exposes width, miter, cap and
     * join.
     */
    public h_2(float width, float miter, int cap, int join, int defaults) {
    }
}
