/*
 * Replays one PinScreenKt.PinEntry call with the PairStage, AppViewModel, callbacks and flags
 * captured at construction, then returns Unit.INSTANCE.
 */
package app.bridge;

import J.d_2;
import J.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final PairStage state;
    public final AppViewModel viewModel;
    public final Function0 onAction;
    public final Function1 content;
    public final int flags;

    @Override
    public final Object invoke(
            Object arg1,
            Object arg2
    ) {

        p_2 changed = (p_2) arg1;
        ((Integer) arg2).getClass();

        // The low bit is set before d_2.U, so flags 2 become 3. extraFlags below is passed
        // unchanged.
        int flags = d_2.U(this.flags | 1);

        PairStage state = this.state;
        AppViewModel viewModel = this.viewModel;
        Function1 content = this.content;

        int extraFlags = this.extraFlags;


        PinScreenKt.PinEntry(state, viewModel, onAction, content,
                changed, flags, extraFlags);

        return Unit.INSTANCE;
    }


    public final int extraFlags;

    public TextContentLambda(PairStage state, AppViewModel viewModel, Function0 onAction, Function1 content, int flags, int extraFlags) {
        this.state = state;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
