// Stand-in for Compose's PathNode.RelativeVerticalTo (obfuscated name).
package h0;

public final class z_2 {
    /**
     * Keeps no dy, unlike Compose's RelativeVerticalTo, which exposes it.
     */
    public z_2(float dy) {
    }
}
