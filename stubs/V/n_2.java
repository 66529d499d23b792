// Stand-in for Compose's Modifier companion, the empty modifier (obfuscated name).
package V;

public final class n_2 extends ui.ModifierRoot {
    public static final n_2 a = new n_2();

    private n_2() {
    }
}
