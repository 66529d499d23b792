// Stand-in for kotlin.collections.ArraysKt (obfuscated name): d0 is byte[].joinToString("") with a
// transform.
package U1;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class k_2 {
    private k_2() {
    }

    public static String d0(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }
}
