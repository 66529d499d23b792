// Stand-in for Compose's Composer.Empty (obfuscated name).
package J;

public final class l_2 {
    public static final W_2 a = new W_2("Empty");

    private l_2() {
    }
}
