// Stand-in for kotlin.jvm.functions.Function3 with invoke renamed d (obfuscated name).
package g2;

public interface f_2 extends kotlin.jvm.functions.Function3, kotlin.Function {
    Object d(Object p0, Object p1, Object p2);

    @Override
    default Object invoke(Object p0, Object p1, Object p2) {
        return d(p0, p1, p2);
    }
}
