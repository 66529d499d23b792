// Stand-in for kotlin.collections.CollectionsKt (invented name): firstOrNull, getOrNull (index
// first), toList, toSet.
package lists;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class Joiner {
    private Joiner() {
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
