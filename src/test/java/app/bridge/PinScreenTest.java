/*
 * Composes PinScreenKt.PinEntry straight into a Screen through a Function2 content lambda, then
 * types PINs by clicking the keypad's digit buttons and checks PinState's preferences and live
 * value. The first test sets a new PIN through two entries, and the second stores one through
 * PinSaver and then types wrong PINs until the screen makes the next try wait.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.Screen;

/** The PIN screen of the first commit, composed through the toolkit stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PinScreenTest {

    private static Screen show(PairStage mode, Function1 done) {
        AppViewModel hub = AppViewModel.instance;
        // The lambda receives the composer and the changed flags, in the order Compose passes
        // them, and hands the composer on to PinEntry.
        Function2 content = (composer, changed) -> {
            PinScreenKt.PinEntry(mode, hub, null, done, (J.p_2) composer, 0, 4);
            return Unit.INSTANCE;
        };
        return Screen.show(RuntimeEnvironment.getApplication(), content);
    }

    private static void typePin(Screen screen, String pin) {
        // Each keypad button is labelled with its digit, so clicking by label types the PIN.
        for (char c : pin.toCharArray()) {
            screen.click(String.valueOf(c));
        }
    }

    @Test
    public void newPinIsAskedTwiceThenSaved() {
        J.c0_2 request = J.d_2.I(Integer.valueOf(0), J.W_2.i);
        Screen screen = show(PairStage.New, new PinSaver(0, request));
        assertTrue(screen.print(), screen.has("Set a PIN"));
        typePin(screen, "1234");
        assertTrue(screen.print(), screen.has("Type it again"));
        typePin(screen, "1234");
        SharedPreferences prefs = PinState.prefs;
        // The stored value is "salt:hash", where hash is hashPin of the PIN with that salt, so the
        // salt is read back from before the colon to rebuild the expected string.
        String stored = prefs.getString("pin", "");
        String salt = stored.substring(0, stored.indexOf(':'));
        assertEquals(salt + ":" + PinScreenKt.hashPin("1234", salt), stored);
        // "after" is stored as 0, and pinState holds Integer 0 once the PIN is saved.
        assertEquals(0, prefs.getInt("after", -1));
        assertEquals(Integer.valueOf(0), PinState.pinState.getValue());
    }

    @Test
    public void wrongPinsMakeTheNextTryWait() {
        // Stores the PIN 1234 directly, without the screen.
        new PinSaver(0, J.d_2.I(null, J.W_2.i)).invoke("1234");
        List<Object> unlocked = new ArrayList<>();
        Screen screen = show(PairStage.Unlock, new DoneRecorder(unlocked));
        assertTrue(screen.print(), screen.has("Enter your PIN"));
        typePin(screen, "9999");
        assertTrue(screen.print(), screen.has("Wrong PIN."));
        typePin(screen, "9999");
        typePin(screen, "9999");
        // The third wrong PIN in a row brings the 5-second wait, which waitFor looks for within
        // 3000 ms.
        assertTrue(screen.print(), screen.waitFor("Too many tries. Wait 5 s.", 3000));
        // The right PIN typed during the wait is not accepted, so nothing is recorded.
        typePin(screen, "1234");
        assertTrue(unlocked.isEmpty());
        // Zeroing "wait" ends the lockout without sleeping through it.
        PinState.prefs.edit().putLong("wait", 0L).apply();
        typePin(screen, "1234");
        assertEquals(1, unlocked.size());
        // A successful unlock records one value and removes the "fails" counter.
        assertFalse(PinState.prefs.contains("fails"));
    }

    /** Records what the PIN screen hands on when the right PIN is typed. */
    private static final class DoneRecorder implements Function1 {
        private final List<Object> seen;

        DoneRecorder(List<Object> seen) {
            this.seen = seen;
        }

        @Override
        public Object invoke(Object value) {
            seen.add(value);
            return Unit.INSTANCE;
        }
    }
}
