package app.bridge;

import kotlin.Unit;
import g2.a_2;

public final class SetFlagAction implements a_2 {
    public final int mode;
    public final LabeledText holder;

    public SetFlagAction(LabeledText labeledText, int i) {
        this.mode = i;
        this.holder = labeledText;
    }

    @Override
    public final Object a() {
        // Only mode 1 sends TRUE through holder.sender. Mode 0 and every other mode send FALSE.
        switch (mode) {
            case 0: {
                holder.sender.g(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                holder.sender.g(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                holder.sender.g(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
