// Stand-in for kotlin.text.StringsKt (obfuscated name and member names).
package p2;

import java.util.List;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    /** lastIndexOf(char) */
    public static int k0(String text, char c) {
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }

    /** split(vararg char) with the other arguments at their defaults */
    public static List p0(CharSequence text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** substringBefore(char), the whole text when the char is missing */
    public static String u0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** take */
    public static String v0(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** trim */
    public static CharSequence w0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
