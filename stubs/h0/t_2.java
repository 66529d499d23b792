// Stand-in for Compose's PathNode.RelativeHorizontalTo (obfuscated name).
package h0;

public final class t_2 {
    /**
     * Keeps no dx, unlike Compose's RelativeHorizontalTo, which exposes it.
     */
    public t_2(float dx) {
    }
}
