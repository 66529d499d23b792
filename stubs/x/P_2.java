// Stand-in for Compose's KeyboardOptions (obfuscated name); there is no soft keyboard.
package x;

public final class P_2 {
    public P_2(int imeAction, int defaults) {
    }
}
