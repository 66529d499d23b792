// Stand-in for kotlin.jvm.functions.Function1 (invented name).
package functions;

public interface UnaryAction extends kotlin.jvm.functions.Function1, kotlin.Function {
}
