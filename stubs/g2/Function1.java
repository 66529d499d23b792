// Stand-in for kotlin.jvm.functions.Function1 (invented name).
package g2;

public interface Function1 extends functions.UnaryAction {
}
