// Stand-in for kotlin.jvm.functions.Function1 with invoke renamed g (obfuscated name). g, accept,
// evaluate and invoke call each other, so an implementer defines any one of them.
package g2;

public interface c_2 extends functions.Consumer {
    default Object g(Object p0) {
        return accept(p0);
    }

    @Override
    default Object invoke(Object p0) {
        return g(p0);
    }
}
