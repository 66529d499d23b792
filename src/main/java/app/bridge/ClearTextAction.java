/*
 * A callback that replaces the text in textState with viewModel.rename applied to it. Kind 0 does
 * this only when a focus change reports focusState.a() as false. Any other kind does it
 * unconditionally, from a keyboard action.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClearTextAction implements Function1 {
    public final int kind;
    public final AppViewModel viewModel;
    public final J.c0_2 textState;

    public ClearTextAction(AppViewModel viewModel, J.c0_2 textState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind decides which type the single argument is cast to, so a mismatched argument throws
        // ClassCastException.
        switch (kind) {
            case 0:
                a0.r_2 focusState = (a0.r_2) obj;
                Intrinsics.checkNotNullParameter(focusState, "it");
                if (!focusState.a()) {
                    String str = (String) textState.getValue();
                    textState.setValue(viewModel.rename(str));
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((x.N_2) obj, "$this$KeyboardActions");
                String str2 = (String) textState.getValue();
                textState.setValue(viewModel.rename(str2));
                return Unit.INSTANCE;
        }
    }
}
