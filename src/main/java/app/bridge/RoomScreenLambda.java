/*
 * Wraps two composable bodies behind one Function2, chosen by kind: kind 0 forwards a PairStage,
 * the AppViewModel and two callbacks to PinScreenKt.PinEntry, and kind 1 remembers a
 * DeferredAction click handler for a NearbyDevice and passes it with
 * ComposableLambdas.pairTextButton to F.i0_2.f. Each constructor fixes kind together with the
 * field types invoke casts back, so onAction and onDismiss hold Function0 and Function1 for kind 0
 * and J.c0_2 values for kind 1.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoomScreenLambda implements Function2 {
    public final int kind;
    public final Object onAction;
    public final Object onDismiss;
    /**
     * Holds a PairStage for kind 0 and a NearbyDevice for kind 1. The casts in invoke depend on that
     * pairing.
     */
    public final Object owner;
    public final AppViewModel room;

    /**
     * Sets kind 1, which invoke handles in its default branch.
     */
    public RoomScreenLambda(AppViewModel hub, NearbyDevice device, J.c0_2 actionState, J.c0_2 dismissState) {
        this.kind = 1;
        this.room = hub;
        this.owner = device;
        this.onAction = actionState;
        this.onDismiss = dismissState;
    }

    public RoomScreenLambda(PairStage pairStage, AppViewModel hub, Function0 action, Function1 dismiss) {
        this.kind = 0;
        this.owner = pairStage;
        this.room = hub;
        this.onAction = action;
        this.onDismiss = dismiss;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        switch (kind) {
            case 0:
                {
                    J.p_2 composer = (J.p_2) composerObject;
                    // Only the low two bits of flags are tested: 2 or 6 gives 2 and lets
                    // composer.x() decide, while 0, 1 or 3 render at once.
                    if ((((Number) flags).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        Function0 action = (Function0) this.onAction;
                        Function1 dismiss = (Function1) this.onDismiss;
                        PinScreenKt.PinEntry((PairStage) this.owner, this.room, action, dismiss, composer, 64, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    J.p_2 composer = (J.p_2) composerObject;
                    if ((((Number) flags).intValue() & 3) == 2 && composer.x()) {
                        composer.L();
                    } else {
                        composer.Q(-1056911114);
                        AppViewModel hub = this.room;
                        boolean hubChanged = composer.h(hub);
                        NearbyDevice device = (NearbyDevice) this.owner;
                        // Uses | rather than || so composer.h runs for both hub and device on
                        // every pass, whatever the first result.
                        boolean invalid = hubChanged | composer.h(device);
                        Object remembered = composer.G();
                        // Recreate the click action only when its inputs changed.
                        if (invalid || remembered == J.l_2.a) {
                            J.c0_2 dismissState = (J.c0_2) this.onDismiss;
                            J.c0_2 actionState = (J.c0_2) this.onAction;
                            composer.Z(remembered = new DeferredAction(hub, device, actionState, dismissState, 0));
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.p(false);
                        // Apart from the composer and the two trailing ints, only onClick and
                        // ComposableLambdas.pairTextButton are given; every other argument is null
                        // or false.
                        F.i0_2.f(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.pairTextButton,
                                composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
