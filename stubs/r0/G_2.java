// Stand-in for Compose's MeasurePolicy (obfuscated name); the Box policy: a node given it is a Box.
package r0;

public final class G_2 {
    public static final G_2 BOX = new G_2();

    private G_2() {
    }
}
