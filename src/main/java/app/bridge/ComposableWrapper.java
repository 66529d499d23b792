/*
 * Replays one of four BridgeUi composables with the two objects captured at construction, with
 * kind choosing the target. What first and second hold depends on kind: the hub and a callback, a
 * context and a transfer record, text and a V.q_2, or a V.q_2 and an R.a_2 content lambda.
 */
package app.bridge;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes a composable with its captured arguments and updated change flags.
public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public ComposableWrapper(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        J.p_2 composer = (J.p_2) composerArg;
        Integer flags = (Integer) flagsArg;
        // The fields are plain Object, so a kind paired with the wrong arguments only fails as a
        // ClassCastException when its branch runs.
        switch (kind) {
            case 0:
                flags.intValue();
                // The stored flags always get their lowest bit set before going through J.d_2.U; a
                // stored 6 is passed in as 7.
                int updated = J.d_2.U(this.changed | 1);
                BridgeUi.HubContent((AppViewModel) this.first, (Function1) this.second, composer, updated);
                return Unit.INSTANCE;
            case 1:
                flags.intValue();
                int updated2 = J.d_2.U(this.changed | 1);
                BridgeUi.TransferRow((Context) this.first, (TransferRecord) this.second, composer, updated2);
                return Unit.INSTANCE;
            case 2:
                flags.getClass();
                int updated3 = J.d_2.U(this.changed | 1);
                BridgeUi.LabelText((String) this.first, (V.q_2) this.second, composer, updated3);
                return Unit.INSTANCE;
            default:
                flags.getClass();
                int updated4 = J.d_2.U(this.changed | 1);
                R.a_2 content = (R.a_2) this.second;
                BridgeUi.ContentContainer((V.q_2) this.first, content, composer, updated4);
                return Unit.INSTANCE;
        }
    }
}
