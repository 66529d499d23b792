// Stand-in for kotlin.jvm.functions.Function0 (invented name).
package g2;

public interface Function0 extends kotlin.jvm.functions.Function0, kotlin.Function {
}
