// Stand-in for kotlin.collections.CollectionsKt (invented name): take (count first), distinct,
// plus.
package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListOps {
    private ListOps() {
    }

    public static List firstN(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }

    public static List unique(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static List concat(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }
}
