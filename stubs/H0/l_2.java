// Stand-in for Compose's FontWeight (obfuscated name); g, h and i are the weights the app uses.
// Text is not drawn, so a weight carries nothing.
package H0;

public final class l_2 {
    public static final l_2 g = new l_2();
    public static final l_2 h = new l_2();
    public static final l_2 i = new l_2();

    private l_2() {
    }
}
