// Stand-in for Compose's default PathFillType (obfuscated name).
package h0;

public final class G_2 {
    public static final int a = 0;

    private G_2() {
    }
}
