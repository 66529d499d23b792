// Stand-in for kotlin.jvm.functions.Function3 with invoke named render (invented name).
package functions;

public interface ThreeArgFunction extends kotlin.jvm.functions.Function3, kotlin.Function {
    Object render(Object p0, Object p1, Object p2);

    @Override
    default Object invoke(Object p0, Object p1, Object p2) {
        return render(p0, p1, p2);
    }
}
