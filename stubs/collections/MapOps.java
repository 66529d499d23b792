// Stand-in for kotlin.collections.MapsKt.plus(Map, Pair) (invented name).
package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapOps {
    private MapOps() {
    }

    public static Map with(Map map, kotlin.Pair pair) {
        return MapsKt.plus(map, pair);
    }
}
