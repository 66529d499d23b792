// Stand-in for Compose's BoxKt: e the Box measure policy, a the leaf Box(modifier).
package r;

public final class n_2 {
    private n_2() {
    }

    public static r0.G_2 e(Object alignment, boolean propagateMinConstraints) {
        // alignment and propagateMinConstraints are ignored; Compose's Box policy uses both to
        // place children.
        return r0.G_2.BOX;
    }

    public static void a(V.q_2 modifier, Object composer, int changed) {
        layout.Containers.box(modifier, null, composer);
    }
}
