/*
 * Replays one of two BridgeUi text composables with the captured string: kind 0 goes to TextEntry,
 * and any other kind goes to TextLabel.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes a text composable with its captured text and updated change flags.
public final class TextContent implements Function2 {
    public final int kind;
    public final String text;
    public final int changed;

    public TextContent(int changed, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // The stored flags get their lowest bit set before J.d_2.U, so a stored 0 is
                // passed in as 1 and a stored 1 stays 1.
                int updated = J.d_2.U(this.changed | 1);
                BridgeUi.TextEntry(this.text, composer, updated);
                return Unit.INSTANCE;
            default:
                int updated2 = J.d_2.U(this.changed | 1);
                BridgeUi.TextLabel(this.text, composer, updated2);
                return Unit.INSTANCE;
        }
    }
}
