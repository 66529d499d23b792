// Stand-in for Compose's rowMeasurePolicy (obfuscated name).
package r;

public final class N_2 {
    private N_2() {
    }

    public static O_2 a(Object arrangement, Object alignment, Object composer, int changed) {
        return O_2.INSTANCE;
    }
}
