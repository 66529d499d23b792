// Stand-in for Compose's ColumnMeasurePolicy (obfuscated name): a node given it is a Column.
package r;

public final class s_2 {
    static final s_2 INSTANCE = new s_2();

    private s_2() {
    }
}
