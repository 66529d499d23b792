// Stand-in for Compose's ComposableLambda (readable name); the object is always R.a_2.
package composable;

import kotlin.jvm.functions.Function2;

public interface Block extends Function2 {
}
