// Stand-in for kotlin.collections.CollectionsKt.joinToString (invented name), with every argument
// after the separator left at its default.
package collections;

import kotlin.collections.CollectionsKt;

public final class Joiner {
    private Joiner() {
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", null);
    }
}
