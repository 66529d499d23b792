package app.bridge;

import R.a_2;

/**
 * Six a_2 wrappers, each pairing a fixed integer with one shared lambda instance and false. All
 * six integers are different.
 */
public abstract class ComposableLambdas {

    public static final a_2 lambdaOne;

    public static final a_2 lambdaTwo;

    public static final a_2 lambdaThree;

    public static final a_2 lambdaFour;

    public static final a_2 lambdaFive;

    public static final a_2 lambdaSix;
    static {
        // Reading these static fields initializes ActionContentLambda and DialogLambdas first, so
        // every instance exists before it is wrapped.
        ActionContentLambda cancelPin = ActionContentLambda.CancelPinButton;
        lambdaOne = new a_2(-1326787251, cancelPin, false);
        ActionContentLambda forgotPin = ActionContentLambda.ForgotPinButton;
        lambdaTwo = new a_2(1682721348, forgotPin, false);
        ActionContentLambda reset = ActionContentLambda.ResetButton;
        lambdaThree = new a_2(82912485, reset, false);
        ActionContentLambda cancelText = ActionContentLambda.CancelTextButton;
        lambdaFour = new a_2(-623684121, cancelText, false);
        DialogLambdas forgotPinDialog = DialogLambdas.forgotPin;
        lambdaFive = new a_2(-1589478164, forgotPinDialog, false);
        DialogLambdas resetPinDialog = DialogLambdas.resetPin;
        lambdaSix = new a_2(204707181, resetPinDialog, false);
    }
}
