// Stand-in for kotlin.jvm.functions.Function2 with invoke renamed e (obfuscated name).
package g2;

public interface e_2 extends Function2 {
    Object e(Object p0, Object p1);

    @Override
    default Object invoke(Object p0, Object p1) {
        return e(p0, p1);
    }
}
