/*
 * Implements a no-argument callback that passes a fixed Boolean to the holder's sender. The value
 * depends only on mode.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final int mode;
    public final LabeledText holder;

    /**
     * The int comes second in the argument list, although mode is the first field assigned.
     */
    public SetFlagAction(LabeledText labeledText, int i) {
        this.mode = i;
        this.holder = labeledText;
    }

    @Override
    public final Object invoke() {
        // Only mode 1 sends TRUE; mode 0 and every other value send FALSE.
        switch (mode) {
            case 0: {
                holder.sender.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                holder.sender.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                holder.sender.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
