/*
 * Replays a BridgeUi.PrimaryButton call: the eight captured values go back out with the composer
 * given to invoke, and Unit is returned.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Calls BridgeUi.PrimaryButton again with the arguments it captured.
 */
public final class StyledAction implements Function2 {
    public final Function0 callback;
    public final V.q_2 store;
    public final boolean enabled;
    public final Integer id;
    public final r.J_2 settings;
    public final Function3 listener;
    public final int flagsA;
    public final int flagsB;

    public StyledAction(Function0 onClick, V.q_2 store, boolean enabled, Integer id, r.J_2 settings, Function3 listener, int flagsA, int flagsB) {
        this.callback = onClick;
        this.store = store;
        this.enabled = enabled;
        this.id = id;
        this.settings = settings;
        this.listener = listener;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        J.p_2 composer = (J.p_2) composerValue;
        ((Integer) changedValue).getClass();
        // Only flagsA is altered: its lowest bit is set and it goes through J.d_2.U. flagsB is
        // passed unchanged, and the second argument is only null-checked by getClass.
        int changed = J.d_2.U(this.flagsA | 1);
        Function3 labelFn = this.listener;
        int flagsB = this.flagsB;
        BridgeUi.PrimaryButton(this.callback, this.store, this.enabled, this.id, this.settings, labelFn, composer, changed, flagsB);
        return Unit.INSTANCE;
    }
}
