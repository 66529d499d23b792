/*
 * Builds AppState updaters tied to one key string. Variant 0 removes that key from the peers map
 * and returns a copy of the state with the reduced map. Any other variant returns a copy that
 * passes the key as the second argument to AppState.copy, with mask 61.
 */
package app.bridge;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveKeyUpdate implements Function1 {
    public final int variant;
    public final String key;

    public RemoveKeyUpdate(String key, int variant) {
        this.variant = variant;
        this.key = key;
    }

    @Override
    public final Object invoke(Object state) {
        switch (variant) {
            case 0: {
                AppState s = (AppState) state;
                Intrinsics.checkNotNullParameter(s, "s");
                Map map = s.peers;
                Intrinsics.checkNotNullParameter(map, "<this>");
                // toMutableMap returns a new LinkedHashMap, so removing the key does not change
                // s.peers. A missing key leaves the copy equal in content to the original.
                LinkedHashMap copy = (LinkedHashMap) MapsKt.toMutableMap(map);
                copy.remove(key);
                int size = copy.size();
                Map result;
                // The result depends on size: 0 entries gives MapsKt.emptyMap(), 1 entry gives a singleton
                // map, and more gives the copy itself.
                if (size != 0) {
                    if (size != 1) {
                        result = copy;
                    } else {
                        Intrinsics.checkNotNullParameter(copy, "<this>");
                        Map.Entry single = (Map.Entry) copy.entrySet().iterator().next();
                        // For example, peers {a, b} with key a becomes a singleton map holding
                        // only b.
                        Map singleton = Collections.singletonMap(single.getKey(), single.getValue());
                        Intrinsics.checkNotNullExpressionValue(singleton, "with(...)");
                        result = singleton;
                    }
                } else {
                    result = MapsKt.emptyMap();
                }
                return AppState.copy(s, null, result, null, null, null, 59);
            }
            default: {
                AppState s2 = (AppState) state;
                Intrinsics.checkNotNullParameter(s2, "it");
                // Here the state is taken as-is, and the key is placed where variant 0 passes
                // null.
                return AppState.copy(s2, key, null, null, null, null, 61);
            }
        }
    }
}
