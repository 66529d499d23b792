// Stand-in for Compose's columnMeasurePolicy (obfuscated name).
package r;

public final class q_2 {
    private q_2() {
    }

    public static s_2 a(Object arrangement, Object alignment, Object composer, int changed) {
        return s_2.INSTANCE;
    }
}
