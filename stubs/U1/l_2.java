// Stand-in for kotlin.collections.CollectionsKt (obfuscated name and member names).
package U1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    /** distinct */
    public static List N0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** firstOrNull */
    public static Object Q0(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** joinToString with every argument after the separator left at its default */
    public static String U0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", null);
    }

    /** last */
    public static Object V0(List list) {
        return CollectionsKt.last(list);
    }

    /** plus; the result is always an ArrayList */
    public static ArrayList X0(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    /** take, with the count first */
    public static List b1(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }

    /** toList */
    public static List d1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
