// Stand-in for Compose's Spacer (obfuscated name): takes space only, so it records nothing.
package r;

public final class c_2 {
    private c_2() {
    }

    public static void a(Object composer, V.q_2 modifier) {
    }
}
