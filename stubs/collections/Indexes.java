// Stand-in for kotlin.collections.CollectionsKt.throwIndexOverflow (invented name).
package collections;

import kotlin.collections.CollectionsKt;

public final class Indexes {
    private Indexes() {
    }

    public static void throwOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
