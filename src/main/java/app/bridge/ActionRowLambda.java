/*
 * Holds an AppViewModel, a Function0 callback, a flags int and a mode, and on each invoke redraws
 * one BridgeUi action composable from them and returns Unit.INSTANCE.
 */
package app.bridge;

import J.d_2;
import J.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 draws BridgeUi.ActionRow; every other mode draws BridgeUi.ActionCard, with the same
 * hub, onAction and flags.
 */
public final class ActionRowLambda implements Function2 {
    public final int mode;
    public final AppViewModel hub;
    public final Function0 onAction;
    public final int flags;


    public ActionRowLambda(AppViewModel hub, Function0 onAction, int flags, int mode) {

        this.mode = mode;
        this.hub = hub;
        this.onAction = onAction;
        this.flags = flags;

    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        int mode = this.mode;
        p_2 changed = (p_2) arg1;
        ((Integer) arg2).intValue();

        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0: {
                // The low bit is forced on before d_2.U, so stored flags 4 become 5 and 5 stays 5.
                // Both branches do exactly the same.
                int flags = d_2.U(this.flags | 1);
                BridgeUi.ActionRow(this.hub, this.onAction, changed, flags);
                return unit;
            }
            default: {
                int flags = d_2.U(this.flags | 1);
                BridgeUi.ActionCard(this.hub, this.onAction, changed, flags);
                return unit;
            }
        }
    }
}
