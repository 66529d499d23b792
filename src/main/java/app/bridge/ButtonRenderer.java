/*
 * Adapts BridgeUi.ClipButton to a two-argument callback. invoke takes a composer and an Integer,
 * ignores the Integer's value, and forwards the enabled flag along with the stored flags.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderer implements Function2 {
    public final boolean enabled;
    public final int flags;

    public ButtonRenderer(int flags, boolean enabled) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        int changed = J.d_2.U(flags | 1);
        BridgeUi.ClipButton(enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
