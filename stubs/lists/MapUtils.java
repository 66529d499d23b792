// Stand-in for kotlin.collections.MapsKt (invented name): linkedMapOf, mapOf, mapCapacity.
package lists;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static LinkedHashMap linkedMapOf(T1.h_2... pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = pairs[i].toPair();
        }
        return MapsKt.linkedMapOf(converted);
    }

    public static Map mapOf(T1.h_2 pair) {
        return MapsKt.mapOf(pair.toPair());
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
