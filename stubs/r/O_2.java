// Stand-in for Compose's RowMeasurePolicy (obfuscated name): a node given it is a Row.
package r;

public final class O_2 implements layout.RowPolicy {
    static final O_2 INSTANCE = new O_2();

    private O_2() {
    }
}
