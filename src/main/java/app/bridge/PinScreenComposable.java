/*
 * Adapts a stored call to BridgeUi.MainScreen into a two-argument function object. The constructor
 * captures the view model, the three callbacks, the changed bits and an id, and invoke replays the
 * call with its first argument cast to the composer. The second argument is never read, and invoke
 * returns Unit.INSTANCE.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PinScreenComposable implements Function2 {
    public final int id;
    public final AppViewModel viewModel;
    public final Function0 firstAction;
    public final Function1 onResult;
    public final Function0 secondAction;
    public final int changed;

    public PinScreenComposable(AppViewModel viewModel, Function0 firstAction, Function1 onResult, Function0 secondAction, int changed, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.firstAction = firstAction;
        this.onResult = onResult;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.id) {
            case 0:
                {
                    J.p_2 composer = (J.p_2) p0;
                    // Whatever the id, bit 0x1 is ORed into the stored changed value before
                    // J.d_2.U receives it, so a changed of 6 reaches it as 7.
                    int updated = J.d_2.U(this.changed | 1);
                    BridgeUi.MainScreen(viewModel, firstAction, onResult, secondAction, composer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    J.p_2 composer = (J.p_2) p0;
                    int updated = J.d_2.U(this.changed | 1);
                    BridgeUi.MainScreen(viewModel, firstAction, onResult, secondAction, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
