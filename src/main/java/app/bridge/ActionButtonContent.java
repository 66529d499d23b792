/*
 * Supplies the content of three dialog buttons as a function taking a J.p_2 and an Integer of
 * flags, with kind choosing the button. Each branch either calls only composer.L() or hands an
 * ActionCallback and a label from ComposableLambdas to F.i0_2.f. Button kinds 0, 1 and any other
 * map to callback kinds 0, 5 and 6, all sharing this hub and dialog state holder.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Dialog action buttons whose click handler is remembered across recompositions.
public final class ActionButtonContent implements Function2 {
    public final int kind;
    public final AppViewModel hub;
    /**
     * Passed into every ActionCallback built here; callback kinds 0, 5 and 6 each write
     * Boolean.FALSE into it when run.
     */
    public final J.c0_2 dialogState;

    public ActionButtonContent(AppViewModel hub, J.c0_2 dialogState, int kind) {
        this.kind = kind;
        this.hub = hub;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppViewModel appViewModel = this.hub;
        J.c0_2 mutableState = this.dialogState;
        switch (this.kind) {
            case 0:
                J.p_2 composer = (J.p_2) obj;
                // Only composer.L() runs when the low two bits of the flags equal 2 and
                // composer.x() returns true. For example, flags 6 (binary 110) give 2, so x()
                // decides; flags 3 give 3, so the button is always built.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    composer.Q(-571437828);
                    boolean changed = composer.h(appViewModel);
                    Object remembered = composer.G();
                    // A new ActionCallback is built and passed to composer.Z only when
                    // composer.h(hub) returns true or composer.G() returned J.l_2.a; otherwise the
                    // instance returned by G() becomes the click handler.
                    if (changed || remembered == J.l_2.a) {
                        remembered = new ActionCallback(appViewModel, mutableState, 0);
                        composer.Z(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    F.i0_2.f(onClick, null, false, null, null, null, null, null, null, ComposableLambdas.resetButton, composer, 805306368, 510);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            case 1:
                J.p_2 composer2 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.x()) {
                    composer2.Q(-504971533);
                    boolean changed2 = composer2.h(appViewModel);
                    Object remembered2 = composer2.G();
                    if (changed2 || remembered2 == J.l_2.a) {
                        // Callback kind 5 writes false to the state and, only when the hub holds a
                        // proKey, starts PhoneKeyTask kind 3 with it.
                        remembered2 = new ActionCallback(appViewModel, mutableState, 5);
                        composer2.Z(remembered2);
                    }
                    Function0 onClick2 = (Function0) remembered2;
                    composer2.p(false);
                    F.i0_2.f(onClick2, null, false, null, null, null, null, null, null, ComposableLambdas.removeButton, composer2, 805306368, 510);
                } else {
                    composer2.L();
                }
                return Unit.INSTANCE;
            default:
                J.p_2 composer3 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.x()) {
                    composer3.Q(-465012378);
                    boolean changed3 = composer3.h(appViewModel);
                    Object remembered3 = composer3.G();
                    if (changed3 || remembered3 == J.l_2.a) {
                        // Callback kind 6 writes false to the state and then calls cancelOffer on
                        // the hub.
                        remembered3 = new ActionCallback(appViewModel, mutableState, 6);
                        composer3.Z(remembered3);
                    }
                    Function0 onClick3 = (Function0) remembered3;
                    composer3.p(false);
                    F.i0_2.f(onClick3, null, false, null, null, null, null, null, null, ComposableLambdas.endRoomConfirmButton, composer3, 805306368, 510);
                } else {
                    composer3.L();
                }
                return Unit.INSTANCE;
        }
    }
}
