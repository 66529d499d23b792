// Stand-in for kotlin.collections.EmptyList (obfuscated name): d is the empty list.
package U1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class u_2 {
    public static final List d = CollectionsKt.emptyList();

    private u_2() {
    }
}
