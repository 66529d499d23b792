/*
 * Replays a BridgeUi.show call: each time it runs, the six constructor values are handed back
 * along with the composer supplied to invoke.
 */
package app.bridge;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls BridgeUi.show again with the arguments it captured.
 */
public final class DeferredAction2 implements Function2 {
    public final int kind;
    public final List uris;
    public final String name;
    public final String token;
    public final int flags;
    public final int count;

    public DeferredAction2(int i, List list, String name, String token, int flags, int count) {
        this.kind = i;
        this.uris = list;
        this.name = name;
        this.token = token;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        J.p_2 composer = (J.p_2) composerValue;
        ((Integer) changedValue).getClass();
        // flags is passed through J.d_2.U with its lowest bit set; getClass on the second argument
        // only fails fast if it is null.
        int changed = J.d_2.U(this.flags | 1);
        BridgeUi.show(this.kind, this.uris, this.name, this.token, composer, changed, this.count);
        return Unit.INSTANCE;
    }
}
