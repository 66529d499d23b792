package app.bridge;

import kotlin.Unit;

public final class ContentRenderer implements kotlin.jvm.functions.Function2 {
    public final AppViewModel viewModel;
    public final kotlin.jvm.functions.Function0 action;
    public final kotlin.jvm.functions.Function1 body;
    public final int flags;

    public ContentRenderer(AppViewModel viewModel, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 body, int flags) {
        this.viewModel = viewModel;
        this.action = action;
        this.body = body;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).intValue();
        // Forwards to ClipCard with the stored arguments. The passed int is unboxed but otherwise
        // unused.
        int changed = J.d_2.U(flags | 1);
        BridgeUi.ClipCard(viewModel, action, body, composer, changed);
        return Unit.INSTANCE;
    }
}
