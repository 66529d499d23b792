// Stand-in for kotlin.jvm.functions.Function1 with invoke also named accept and evaluate (invented
// name). The three call each other in a ring, so an implementer defines any one of them.
package functions;

public interface Consumer extends g2.Function1 {
    default Object accept(Object p0) {
        return evaluate(p0);
    }

    default Object evaluate(Object p0) {
        return invoke(p0);
    }

    @Override
    default Object invoke(Object p0) {
        return accept(p0);
    }
}
