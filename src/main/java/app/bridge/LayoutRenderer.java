/*
 * Adapts BridgeUi.ClipSpacer to a two-argument callback with a fixed size. The Integer argument is
 * ignored, and the stored flags with bit 0 set go through J.d_2.U.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutRenderer implements Function2 {
    public final float size;
    public final int flags;

    public LayoutRenderer(float size, int flags) {
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        int changed = J.d_2.U(flags | 1);
        BridgeUi.ClipSpacer(size, composer, changed);
        return Unit.INSTANCE;
    }
}
