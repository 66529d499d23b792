// Stand-in for kotlin.jvm.functions.Function0 with invoke named get (invented name).
package functions;

public interface Producer extends g2.a_2 {
    Object get();

    @Override
    default Object a() {
        return get();
    }
}
