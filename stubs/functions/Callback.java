// Stand-in for kotlin.jvm.functions.Function0 (invented name).
package functions;

public interface Callback extends kotlin.jvm.functions.Function0, kotlin.Function {
}
