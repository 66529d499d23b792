// Stand-in for Compose's CompositionLocalMap (obfuscated name); carries nothing here.
package J;

public final class n0_2 implements composition.LocalsMap {
    public static final n0_2 INSTANCE = new n0_2();

    private n0_2() {
    }
}
