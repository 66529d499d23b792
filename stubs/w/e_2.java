// Stand-in for Compose's RoundedCornerShape helpers: a CircleShape, a(dp) RoundedCornerShape(dp).
package w;

public final class e_2 {
    public static final d_2 a = new d_2("Circle");

    private e_2() {
    }

    public static d_2 a(float radius) {
        return new d_2("Rounded(" + radius + ")");
    }
}
