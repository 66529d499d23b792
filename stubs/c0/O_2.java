// Stand-in for Compose's SolidColor brush (obfuscated name); nothing is drawn.
package c0;

public final class O_2 {
    /**
     * The colour is not kept, unlike Compose's SolidColor.
     */
    public O_2(long color) {
    }
}
