// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault(10) (invented name).
package lists;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOf(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
