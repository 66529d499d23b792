// Stand-in for a window-insets spec Compose's layout takes (obfuscated name).
package r;

public final class a0_2 {
    public a0_2(int kind, int sides) {
    }
}
