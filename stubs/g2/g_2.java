// Stand-in for kotlin.jvm.functions.Function4 with invoke renamed b (obfuscated name).
package g2;

public interface g_2 extends kotlin.jvm.functions.Function4, kotlin.Function {
    Object b(Object p0, Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p0, Object p1, Object p2, Object p3) {
        return b(p0, p1, p2, p3);
    }
}
