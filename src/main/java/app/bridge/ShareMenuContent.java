/*
 * Wraps one call to BridgeUi.shareSheet in a two-argument function, so the sheet can be drawn
 * again with the same owner, label, enabled flag and callbacks. The incoming int is used only for
 * its getClass call, which throws on null.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareMenuContent implements Function2 {
    public final AppViewModel owner;

    public final String label;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function1 onLongClick;

    public final int flags;

    public ShareMenuContent(AppViewModel owner, String label, boolean enabled, Function0 onClick, Function1 onLongClick, int flags) {
        this.owner = owner;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        J.p_2 composer = (J.p_2) param1;
        ((Integer) param2).getClass();
        // OR with 1 always sets the lowest bit before J.d_2.U: flags 4 become 5, and flags 5 stay
        // 5.
        int changedFlags = J.d_2.U(this.flags | 1);
        Function0 onClick = this.onClick;
        Function1 onLongClick = this.onLongClick;
        BridgeUi.shareSheet(this.owner, this.label, this.enabled, onClick, onLongClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
