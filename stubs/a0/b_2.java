// Stand-in for Compose's FocusDirection (obfuscated name): a its value, a(x, y) equality.
package a0;

public final class b_2 {
    public final int a;

    public b_2(int value) {
        this.a = value;
    }

    public static boolean a(int direction, int other) {
        return direction == other;
    }
}
