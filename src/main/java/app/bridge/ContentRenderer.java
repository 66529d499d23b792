/*
 * Adapts BridgeUi.ClipCard to a two-argument callback, passing the view model, the action and body
 * callbacks, and the composer. The Integer second argument is unboxed but not used. The stored
 * flags, with bit 0 set and run through J.d_2.U, become the last argument.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final AppViewModel viewModel;
    public final Function0 action;
    public final Function1 body;
    public final int flags;

    public ContentRenderer(AppViewModel viewModel, Function0 action, Function1 body, int flags) {
        this.viewModel = viewModel;
        this.action = action;
        this.body = body;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        int changed = J.d_2.U(flags | 1);
        BridgeUi.ClipCard(viewModel, action, body, composer, changed);
        return Unit.INSTANCE;
    }
}
