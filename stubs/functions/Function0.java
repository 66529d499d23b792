// Stand-in for kotlin.jvm.functions.Function0 with invoke named run (invented name).
package functions;

public interface Function0 extends Action {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
