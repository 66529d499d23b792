// Stand-in for kotlin.collections.MapsKt (obfuscated name and member names).
package U1;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {
    }

    /** getValue, with the key first */
    public static Object V(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** mapCapacity */
    public static int X(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** plus(Map, Map) */
    public static Map a0(Map map, Map other) {
        return MapsKt.plus(map, other);
    }

    /** plus(Map, Pair) */
    public static Map b0(Map map, kotlin.Pair pair) {
        return MapsKt.plus(map, pair);
    }

    /** toMutableMap, a LinkedHashMap copy */
    public static LinkedHashMap e0(Map map) {
        return (LinkedHashMap) MapsKt.toMutableMap(map);
    }
}
