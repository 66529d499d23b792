/*
 * Builds the body of one of five cancel buttons, chosen by screenIndex, as a two-argument callback
 * that receives a composer and an int. Each invocation either returns early through composer.L()
 * or creates a button with F.i0_2.f. The click handler passed to that button is a
 * ToggleStateLambda bound to owner, kept through the composer's G/Z pair. The button content comes
 * from a fixed ComposableLambdas field.
 */
package app.bridge;

import J.c0_2;
import J.l_2;
import J.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelContentLambda implements Function2 {
    /**
     * Selects the branch: 0 text, 1 pair, 2 unpair, 3 remove; every other value, including
     * negatives and anything above 3, falls to the generic cancel button.
     */
    public final int screenIndex;
    /**
     * Passed unchanged into each ToggleStateLambda so the click handler acts on this same holder.
     */
    public final c0_2 owner;

    public PanelContentLambda(int screenIndex, c0_2 owner) {
        this.screenIndex = screenIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Every branch has the same shape and returns Unit.INSTANCE. Only the Q key, the ToggleStateLambda
        // mode and the content lambda differ between branches.
        switch (screenIndex) {
            case 0: {
                p_2 composer = (p_2) first;
                // Only the low two bits of the int decide the early path, and composer.x() must
                // also return true. For example, 6 gives 6 & 3 = 2 and can take L(), while 7 gives
                // 3 and always builds the button.
                if ((((Number) second).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(-571433332);
                    // The value read from G() is compared against the sentinel l_2.a. Only when it
                    // matches is a new ToggleStateLambda made and handed to Z. Otherwise the
                    // object already returned is cast and used, so no second handler is built on
                    // that path.
                    Object rememberedValue = composer.G();
                    if (rememberedValue == l_2.a) {
                        rememberedValue = new ToggleStateLambda(2, owner);
                        composer.Z(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // p(false) follows the Q call that opened this branch, so the two calls stay
                    // paired even when the remembered value was created here.
                    composer.p(false);
                    // The click handler goes in the first argument and the content lambda in the
                    // tenth; the other slots are left null or false.
                    F.i0_2.f(function0, null, false, null, null, null, null, null, null,
                            ComposableLambdas.cancelTextButton,
                            composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                p_2 composer = (p_2) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(-1056907749);
                    Object rememberedValue = composer.G();
                    if (rememberedValue == l_2.a) {
                        // Mode 17 is the handler value used for the pair screen, distinct from the
                        // modes used by the other branches.
                        rememberedValue = new ToggleStateLambda(17, owner);
                        composer.Z(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.p(false);
                    F.i0_2.f(function0, null, false, null, null, null, null, null, null,
                            ComposableLambdas.cancelPairButton,
                            composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                p_2 composer = (p_2) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(-325541972);
                    Object rememberedValue = composer.G();
                    if (rememberedValue == l_2.a) {
                        rememberedValue = new ToggleStateLambda(20, owner);
                        composer.Z(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.p(false);
                    F.i0_2.f(function0, null, false, null, null, null, null, null, null,
                            ComposableLambdas.cancelUnpairButton,
                            composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                p_2 composer = (p_2) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(-504967902);
                    Object rememberedValue = composer.G();
                    if (rememberedValue == l_2.a) {
                        rememberedValue = new ToggleStateLambda(21, owner);
                        composer.Z(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.p(false);
                    F.i0_2.f(function0, null, false, null, null, null, null, null, null,
                            ComposableLambdas.cancelRemoveButton,
                            composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            // Mode 23 and cancelButton serve as the fallback for any screenIndex not matched by
            // the cases above.
            default: {
                p_2 composer = (p_2) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(-465008745);
                    Object rememberedValue = composer.G();
                    if (rememberedValue == l_2.a) {
                        rememberedValue = new ToggleStateLambda(23, owner);
                        composer.Z(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer.p(false);
                    F.i0_2.f(function0, null, false, null, null, null, null, null, null,
                            ComposableLambdas.cancelButton,
                            composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
