// Stand-in for kotlin.jvm.functions.Function0 with invoke renamed a (obfuscated name).
package g2;

public interface a_2 extends Function0, functions.Callback {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
