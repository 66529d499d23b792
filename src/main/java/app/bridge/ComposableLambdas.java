package app.bridge;

import R.a_2;

/**
 * Six a_2 wrappers, each pairing a fixed integer with one shared lambda instance and false. All
 * six integers are different.
 */
public abstract class ComposableLambdas {

    public static final a_2 cancelPinButton;

    public static final a_2 forgotPinButton;

    public static final a_2 resetButton;

    public static final a_2 cancelTextButton;

    public static final a_2 forgotPinDialog;

    public static final a_2 resetPinDialog;
    static {
        // Reading these static fields initializes ActionContentLambda and DialogLambdas first, so
        // every instance exists before it is wrapped.
        cancelPinButton = new a_2(-1326787251, ActionContentLambda.CancelPinButton, false);
        forgotPinButton = new a_2(1682721348, ActionContentLambda.ForgotPinButton, false);
        resetButton = new a_2(82912485, ActionContentLambda.ResetButton, false);
        cancelTextButton = new a_2(-623684121, ActionContentLambda.CancelTextButton, false);
        forgotPinDialog = new a_2(-1589478164, DialogLambdas.forgotPin, false);
        resetPinDialog = new a_2(204707181, DialogLambdas.resetPin, false);
    }
}
