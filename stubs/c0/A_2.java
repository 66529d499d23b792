// Stand-in for Compose's LinearGradient brush (obfuscated name); nothing is drawn.
package c0;

public final class A_2 {
    /**
     * The arguments are not kept, unlike Compose's LinearGradient.
     */
    public A_2(java.util.List colors, long start, long end, int tileMode) {
    }
}
