// Stand-in for an R8-merged class: m sets a node's compound key hash (Compose), c is the
// data-class hash step (acc + Long.hashCode(v)) * mul.
package B;

public final class m_2 {
    private m_2() {
    }

    public static void m(int hash, J.p_2 composer, int value, t0.h_2 setter) {
        composer.Z(hash);
        setter.set(composer.currentNode(), value);
    }

    public static int c(long value, int acc, int mul) {
        return (acc + Long.hashCode(value)) * mul;
    }
}
