// Stand-in for kotlin.jvm.functions.Function0 (invented name). a and invoke call each other, so an
// implementer defines either.
package functions;

public interface Action extends g2.a_2 {
    @Override
    default Object a() {
        return invoke();
    }
}
