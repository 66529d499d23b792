// Stand-in for Compose's rowMeasurePolicy (readable name).
package layout;

public final class Rows {
    private Rows() {
    }

    public static RowPolicy policy(Object arrangement, Object alignment, Object composer, int changed) {
        return r.N_2.a(arrangement, alignment, composer, changed);
    }
}
