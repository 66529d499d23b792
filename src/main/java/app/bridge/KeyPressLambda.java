/*
 * Handles one keypad press against shared values read and written through getValue/setValue: pin
 * holds the digits typed so far, firstPin the first entry in New mode and msg the text shown. The
 * prefs keys fails and wait, which PinState also reads, carry the lockout across taps and screens,
 * and every check leaves through an early return so each tap does at most one thing.
 */
package app.bridge;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One tap on the PIN keypad. "<" deletes the last digit; a digit is added up to four. With four
 * digits, New asks for the PIN twice and hands it to done when both match; Unlock and Verify check
 * it against the stored salted hash. From the third wrong PIN on, each failure makes the next try
 * wait 5 s longer, up to 30 s; taps are ignored while a wait runs.
 */
public final class KeyPressLambda implements Function0 {
    public final String digit;
    public final PairStage mode;
    public final Function1 done;
    public final J.c0_2 pin;
    public final J.c0_2 msg;
    public final J.c0_2 firstPin;

    public KeyPressLambda(String digit, PairStage mode, Function1 done, J.c0_2 pin, J.c0_2 msg, J.c0_2 firstPin) {
        this.digit = digit;
        this.mode = mode;
        this.done = done;
        this.pin = pin;
        this.msg = msg;
        this.firstPin = firstPin;
    }

    @Override
    public final Object invoke() {
        // The lockout is checked before anything else, so even deletes are ignored while it runs.
        if (PinState.remainingWaitSeconds() > 0) {
            return Unit.INSTANCE;
        }
        String typed = (String) pin.getValue();
        if (digit.equals("<")) {
            // Deleting on an empty field leaves it empty.
            pin.setValue(typed.isEmpty() ? typed : typed.substring(0, typed.length() - 1));
            return Unit.INSTANCE;
        }
        if (typed.length() >= 4) {
            return Unit.INSTANCE;
        }
        typed = typed + digit;
        pin.setValue(typed);
        if (typed.length() < 4) {
            return Unit.INSTANCE;
        }
        // The field is cleared as soon as four digits are in, whatever the outcome, so the next
        // entry starts empty.
        pin.setValue("");
        if (mode == PairStage.New) {
            String first = (String) firstPin.getValue();
            // A null first entry means this is the first of the two entries in New mode.
            if (first == null) {
                firstPin.setValue(typed);
                msg.setValue("");
            } else if (first.equals(typed)) {
                done.invoke(typed);
            } else {
                // A mismatch drops the first entry too, so both must be typed again.
                firstPin.setValue(null);
                msg.setValue(Translations.translate("The PINs do not match. Try again."));
            }
            return Unit.INSTANCE;
        }
        SharedPreferences prefs = PinState.prefs;
        String stored = prefs.getString("pin", "");
        int colon = stored.indexOf(':');
        // The stored value is salt, colon, hash; without a colon no PIN can match and the try
        // counts as a failure.
        if (colon >= 0 && PinScreenKt.hashPin(typed, stored.substring(0, colon)).equals(stored.substring(colon + 1))) {
            // Success clears both the failure count and the wait.
            prefs.edit().remove("fails").remove("wait").apply();
            msg.setValue("");
            done.invoke(typed);
            return Unit.INSTANCE;
        }
        int fails = prefs.getInt("fails", 0) + 1;
        // Example: the 1st and 2nd failure store wait 0; the 3rd waits 5 s, the 4th 10 s, and the
        // 8th and later 30 s.
        long wait = fails >= 3 ? System.currentTimeMillis() + Math.min(30, 5 * (fails - 2)) * 1000L : 0L;
        prefs.edit().putInt("fails", fails).putLong("wait", wait).apply();
        msg.setValue(Translations.translate("Wrong PIN."));
        return Unit.INSTANCE;
    }
}
