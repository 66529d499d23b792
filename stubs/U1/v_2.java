// Stand-in for kotlin.collections.EmptyMap (obfuscated name): d is the empty map.
package U1;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class v_2 {
    public static final Map d = MapsKt.emptyMap();

    private v_2() {
    }
}
