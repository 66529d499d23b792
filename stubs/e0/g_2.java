// Stand-in for Compose's Fill draw style (obfuscated name).
package e0;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
