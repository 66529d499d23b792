/*
 * Adapts one of two BridgeUi calls to a two-argument callback. Mode 0 renders ClipSection and any
 * other mode renders ClipRow, each with the stored content and changedBits with bit 0 set through
 * J.d_2.U.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final int mode;
    public final kotlin.Function content;
    public final int changedBits;

    public ScreenRenderer(kotlin.Function content, int changedBits, int mode) {
        this.mode = mode;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        Integer number = (Integer) obj2;
        // content must match the mode, an R.a_2 for mode 0 and a Function0 otherwise, or the cast
        // throws ClassCastException.
        switch (this.mode) {
            case 0: {
                number.intValue();
                int i = this.changedBits;
                BridgeUi.ClipSection((R.a_2) this.content, composer, J.d_2.U(i | 1));
                return Unit.INSTANCE;
            }
            default: {
                number.intValue();
                int i = this.changedBits;
                BridgeUi.ClipRow((Function0) this.content, composer, J.d_2.U(i | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
