// Stand-in for kotlin.collections.CollectionsKt (obfuscated name): collectionSizeOrDefault(10).
package U1;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static int J0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
