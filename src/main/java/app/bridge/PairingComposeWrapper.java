/*
 * Deferred composable call that draws one settings row from a stored label, visible flag and
 * content function. Mode 0 draws BridgeUi.SwitchRow and casts content to Function1. Any other mode
 * draws BridgeUi.CheckRow and casts content to Function0. The mode given to the constructor must
 * match the content's function type, or the cast throws.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairingComposeWrapper implements Function2 {
    public final int mode;
    public final String label;
    public final boolean visible;
    public final kotlin.Function content;
    public final int changedBits;

    public PairingComposeWrapper(String label, boolean visible, kotlin.Function content, int changedBits, int mode) {
        this.mode = mode;
        this.label = label;
        this.visible = visible;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        // The incoming change flags are unboxed but not used; the row always gets the stored
        // changedBits.
        J.p_2 composer = (J.p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0: {
                // Bit 0 is set on the stored flags before J.d_2.U is applied; changedBits 6 enters
                // as 7, and 7 stays 7.
                int changed = J.d_2.U(this.changedBits | 1);
                BridgeUi.SwitchRow(this.label, this.visible, (Function1) this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = J.d_2.U(this.changedBits | 1);
                BridgeUi.CheckRow(this.label, this.visible, (Function0) this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
