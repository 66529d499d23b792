// Stand-in for kotlin.collections.ArraysKt (invented name): byte[].joinToString("") with a
// transform, and byte[] plus byte[].
package lists;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class RandomStrings {
    private RandomStrings() {
    }

    public static String randomString(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }
}
