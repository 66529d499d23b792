/*
 * Redraws one of three screens from captured arguments, picked by kind: PinScreenKt.PinScreen,
 * BridgeUi.ItemList or BridgeUi.ClipItemRow. Either constructor sets the fields once, and invoke
 * only reads them. invoke casts target and content to the types the chosen screen needs, then
 * returns Unit.INSTANCE.
 */
package app.bridge;

import J.d_2;
import J.p_2;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {

    public final int kind;

    public final AppViewModel state;

    /**
     * Typed Object because each kind stores a different class. A mismatch shows only as a
     * ClassCastException when invoke runs.
     */
    public final Object target;

    public final Function0 onAction;

    public final Function content;

    public final int flags;

    /**
     * This constructor always sets kind 2, so target is a ClipItem and content an Function0, the types
     * the default branch casts them to.
     */
    public DispatchLambda(AppViewModel state, ClipItem target, Function0 onAction, Function0 content, int flags) {
        this.kind = 2;
        this.state = state;
        this.target = target;
        this.onAction = onAction;
        this.content = content;
        this.flags = flags;
    }

    /**
     * With kind 0, target must be a PairStage and content a Function1. With kind 1, target must be a
     * List. Any other kind needs a ClipItem target and an Function0 content.
     */
    public DispatchLambda(Object target, AppViewModel state, Function0 onAction, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.onAction = onAction;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(
            Object arg1,
            Object arg2
    ) {

        p_2 changed;
        Object target;
        AppViewModel state;
        Function0 onAction;
        Function content;
        int flags;
        // Kinds 0 and 1 can only come from the second constructor. Any other value, including the
        // 2 set by the first, takes the default branch.
        int kind = this.kind;
        switch (kind) {
            case 0:
                changed = (p_2) arg1;
                ((Integer) arg2).intValue();
                target = this.target;
                state = this.state;
                onAction = this.onAction;
                content = this.content;
                // Every branch sets the lowest bit before d_2.U, so stored flags 8 become 9.
                flags = d_2.U(this.flags | 1);
                PinScreenKt.PinScreen(
                        (PairStage) target,
                        state,
                        onAction,
                        (Function1) content,
                        changed,
                        flags
                );
                break;

            case 1:
                changed = (p_2) arg1;
                ((Integer) arg2).intValue();
                target = this.target;
                state = this.state;
                onAction = this.onAction;
                content = this.content;
                flags = d_2.U(this.flags | 1);
                BridgeUi.ItemList(
                        (List) target,
                        state,
                        onAction,
                        (Function1) content,
                        changed,
                        flags
                );
                break;

            default:
                changed = (p_2) arg1;
                ((Integer) arg2).intValue();
                target = this.target;

                AppViewModel hub = this.state;

                Function0 action = this.onAction;

                Function0 secondAction = (Function0) this.content;

                int rawFlags = this.flags;

                int updatedFlags = d_2.U(rawFlags | 1);
                // The argument order differs here: the hub comes before the item. PinScreen and
                // ItemList take the target first.
                BridgeUi.ClipItemRow(hub, (ClipItem) target, action, secondAction, changed, updatedFlags);

                break;
        }

        return Unit.INSTANCE;
    }
}
