/*
 * Action on a clip whose kind is fixed by the constructor used: one form copies the clip through
 * the view model, the other stores it in a mutable state.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.MutableState;

public final class StateAction implements Function0 {
    public final int kind;

    public final Object target;
    public final ClipItem value;

    public StateAction(AppViewModel appViewModel, ClipItem clipItem) {
        kind = 0;
        this.target = appViewModel;
        this.value = clipItem;
    }

    public StateAction(ClipItem clipItem, MutableState mutableState) {
        kind = 1;
        this.value = clipItem;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 1 takes the copy path, which is where kind 0 from the first
        // constructor goes.
        switch (kind) {
            case 1:
                ((MutableState) target).setValue(value);
                return Unit.INSTANCE;
            default:
                ((AppViewModel) target).copy(value);
                return Unit.INSTANCE;
        }
    }
}
