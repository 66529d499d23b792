// Stand-in for kotlin.jvm.functions.Function2 (invented name).
package g2;

public interface Function2 extends kotlin.jvm.functions.Function2, kotlin.Function {
}
