/*
 * Draws the app's root content as a two-argument callback chosen by mode. Any mode other than 0
 * wraps a fresh mode-0 instance through R.f_2.b and hands it to BridgeUi.themeWrapper, so mode 0
 * runs inside that wrapper. Mode 0 derives a colour and a dark flag from the theme of
 * AppViewModel.instance and keeps a StatusBarStyler built from them. It then shows either the
 * unlock PIN entry or the main screen, according to PinState.lockedState. AppViewModel.instance
 * must be set before mode 0 runs, or the call throws.
 */
package app.bridge;

import com.quanetec.phonebridge.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppContent implements Function2 {
    /**
     * 0 draws the screen itself; every other value is the outer wrapper that builds a mode-0
     * instance.
     */
    public final int mode;
    public final MainActivity activity;

    public AppContent(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Unit instance = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (mode) {
            case 0 /* status bar colours, then either the PIN screen or the main screen */: {
                final J.p_2 composer = (J.p_2) obj;
                // When the low two bits of the second argument equal 2 and x() reports true, L()
                // is called and nothing is drawn; for example 6 (binary 110) takes this path if
                // x() agrees, while 7 never does.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                    return instance;
                }
                final AppViewModel instance2 = AppViewModel.instance;
                // A missing AppViewModel.instance ends the call with an exception, because throw null
                // raises NullPointerException.
                if (instance2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("i");
                    throw null;
                }
                final Theme currentTheme = instance2.theme();
                // px is derived from the current theme's background; it and the dark flag below
                // are the keys for the remembered StatusBarStyler.
                final int px = c0.H_2.C(c0.H_2.d(currentTheme.background));
                final AppViewModel instance3 = AppViewModel.instance;
                if (instance3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("i");
                    throw null;
                }
                final boolean dark = instance3.theme().dark;
                composer.Q(-1742864834);
                // The single | runs all three calls every time instead of stopping at the first
                // true result.
                final boolean changed = composer.h(activity) | composer.d(px) | composer.g(dark);
                Object rememberedValue = composer.G();
                final J.W_2 empty = J.l_2.a;
                // A new StatusBarStyler is built and stored with Z only when a key changed or G()
                // returned the J.l_2.a sentinel; otherwise the stored one is reused.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new StatusBarStyler(activity, px, dark);
                    composer.Z(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                composer.p(false);
                J.d_2.f(function0, composer);
                // A true locked state shows PIN entry at the Unlock stage in place of the main
                // screen.
                if (((Boolean) PinState.lockedState.getValue()).booleanValue()) {
                    composer.Q(-1742854130);
                    final PairStage unlock = PairStage.Unlock;
                    final int request_NONE = MainActivity.REQUEST_NONE;
                    // getClass() only fails, with NullPointerException, if activity is null; the
                    // controller itself comes from the static getAppController.
                    activity.getClass();
                    final AppViewModel appController = MainActivity.getAppController();
                    composer.Q(-1742853262);
                    Object rememberedValue2 = composer.G();
                    // This consumer has no key, so it is built on the first pass and reused
                    // afterwards.
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new SwitchFunction(4);
                        composer.Z(rememberedValue2);
                    }
                    final Function1 consumer = (Function1) rememberedValue2;
                    composer.p(false);
                    PinScreenKt.PinEntry(unlock, appController, null, consumer, composer, 3142, 4);
                    composer.p(false);
                } else {
                    composer.Q(-1742852045);
                    final int request_NONE2 = MainActivity.REQUEST_NONE;
                    activity.getClass();
                    final AppViewModel appController2 = MainActivity.getAppController();
                    composer.Q(-1742851688);
                    // Each of the three main-screen callbacks is rebuilt only when h(activity)
                    // reports true or nothing is stored yet; they are ScannerAction mode 0,
                    // StateReducer mode 6 and ScannerAction mode 1, in the order MainScreen takes
                    // them.
                    final boolean changed2 = composer.h(activity);
                    Object rememberedValue3 = composer.G();
                    if (changed2 || rememberedValue3 == empty) {
                        rememberedValue3 = new ScannerAction(activity, 0);
                        composer.Z(rememberedValue3);
                    }
                    final Function0 function2 = (Function0) rememberedValue3;
                    composer.p(false);
                    composer.Q(-1742843448);
                    final boolean changed3 = composer.h(activity);
                    Object rememberedValue4 = composer.G();
                    if (changed3 || rememberedValue4 == empty) {
                        rememberedValue4 = new StateReducer(6, activity);
                        composer.Z(rememberedValue4);
                    }
                    final Function1 consumer2 = (Function1) rememberedValue4;
                    composer.p(false);
                    composer.Q(-1742840297);
                    final boolean changed4 = composer.h(activity);
                    Object rememberedValue5 = composer.G();
                    if (changed4 || rememberedValue5 == empty) {
                        rememberedValue5 = new ScannerAction(activity, 1);
                        composer.Z(rememberedValue5);
                    }
                    final Function0 function3 = (Function0) rememberedValue5;
                    composer.p(false);
                    BridgeUi.MainScreen(appController2, function2, consumer2, function3, composer, 8);
                    composer.p(false);
                }
                return instance;
            }
            default:
                final J.p_2 composer2 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                    return instance;
                }
                // The inner mode-0 AppContent gets this instance's activity.
                BridgeUi.themeWrapper(
                        R.f_2.b(-1933317636, new AppContent(activity, 0), composer2),
                        composer2, 6);
                return instance;
        }
    }
}
