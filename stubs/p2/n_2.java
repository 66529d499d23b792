// Stand-in for kotlin.text.StringsKt (obfuscated name and member names).
package p2;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {
    }

    /** startsWith */
    public static boolean Z(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** toIntOrNull */
    public static Integer a0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
