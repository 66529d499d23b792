// Stand-in for Compose's ComposableLambda (readable name); the object is always R.a_2.
package composable;

public interface Block extends kotlin.jvm.functions.Function2 {
}
