// Stand-in for Compose's TextRange equality (obfuscated name).
package C0;

public final class J_2 {
    private J_2() {
    }

    public static boolean a(long range, long other) {
        return range == other;
    }
}
