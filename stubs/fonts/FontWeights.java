// Stand-in for a Compose FontWeight constant (readable name).
package fonts;

public final class FontWeights {
    public static final H0.l_2 strong = H0.l_2.h;

    private FontWeights() {
    }
}
