// Stand-in for a Compose key-command lambda (obfuscated name); compile-only.
package J;

public final class r0_2 {
    public r0_2(int command, x.e0_2 input, Object consumed) {
    }

    public void g(B.V_2 selection) {
    }
}
