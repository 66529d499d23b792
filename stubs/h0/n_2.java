// Stand-in for Compose's PathNode.MoveTo (obfuscated name).
package h0;

public final class n_2 {
    /**
     * Keeps neither coordinate, unlike Compose's MoveTo, which exposes x and y.
     */
    public n_2(float x, float y) {
    }
}
