// Stand-in for kotlin.collections.CollectionsKt (obfuscated name): listOf(vararg) and
// throwIndexOverflow.
package U1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    /** listOf */
    public static List G0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** throwIndexOverflow */
    public static void I0() {
        CollectionsKt.throwIndexOverflow();
    }
}
