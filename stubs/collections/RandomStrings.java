// Stand-in for kotlin.collections.ArraysKt (invented name): byte[].joinToString("") with a
// transform.
package collections;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class RandomStrings {
    private RandomStrings() {
    }

    public static String joinBytes(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }
}
