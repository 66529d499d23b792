// Stand-in for kotlin.jvm.functions.Function2 (invented name).
package functions;

public interface BinaryAction extends kotlin.jvm.functions.Function2, kotlin.Function {
}
