// Stand-in for Compose's TextFieldPreparedSelection (obfuscated name): f the selection, g the
// text. Compile-only.
package B;

public final class V_2 {
    public long f;
    public Object g;

    public V_2(I0.y_2 value, I0.s_2 mapping, x.q0 layout, j0_2 state) {
        this.f = value.b;
        this.g = value.a;
    }
}
