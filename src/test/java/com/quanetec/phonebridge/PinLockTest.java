/*
 * Drives the PIN lock through MainActivity's screens and checks PinState's static fields and prefs
 * directly. newProcess clears that static state before each test. storePin writes a PIN the way
 * Settings does, and typePin presses one key per digit. The tests cover setting a PIN, turning it
 * off, the locked start with its wait after wrong tries, and the reset from the lock screen shown
 * on return.
 */
package com.quanetec.phonebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bridge.AppViewModel;
import app.bridge.PinSaver;
import app.bridge.PinState;
import app.bridge.TextItem;

import android.content.Intent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** The PIN lock: set and turned off in Settings, asked at app start and on return, and reset when forgotten. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {
    /** PinState is static: each test starts with it as a new process has it. */
    @Before
    public void newProcess() {
        PinState.setLocked(false);
        PinState.pinState.setValue(null);
        PinState.waitUntil = -1L;
        PinState.locked = false;
    }

    private static void typePin(Screen screen, String pin) {
        for (char c : pin.toCharArray()) {
            // Each digit is its own key on the PIN pad, so a PIN is entered as one click per
            // character.
            screen.click(String.valueOf(c));
        }
    }

    /** Stores PIN 1234, asked after a time of after seconds, as Settings does. */
    private static void storePin(int after) {
        // after is the number of seconds before the PIN is asked again; 0 means Every time, which
        // the return-lock test relies on.
        new PinSaver(after, J.d_2.I(null, J.W_2.i)).invoke("1234");
    }

    @Test
    public void askForMyPinSetsAPinTypedTwice() {
        Screen screen = Started.main();
        screen.click("Settings");
        screen.click("Every time");
        assertTrue(screen.print(), screen.has("Set a PIN"));
        typePin(screen, "1234");
        typePin(screen, "1234");
        // The stored value is not the plain digits typed but a string containing a colon.
        assertTrue(PinState.prefs.getString("pin", "").contains(":"));
        // Every time is stored as 0 seconds; After 5 min is stored below as 300.
        assertEquals(0, PinState.prefs.getInt("after", -1));
        // With a PIN set, another choice only changes when it is asked.
        screen.click("After 5 min");
        assertFalse(screen.print(), screen.has("Enter your PIN"));
        assertEquals(300, PinState.prefs.getInt("after", -1));
    }

    @Test
    public void neverTurnsThePinOffWithThePin() {
        storePin(0);
        Screen screen = Started.main();
        screen.click("Settings");
        // Choosing Never asks for the PIN first; only after the right one are the stored pin and
        // pinState cleared.
        screen.click("Never");
        assertTrue(screen.print(), screen.has("Enter your PIN"));
        typePin(screen, "1234");
        assertFalse(PinState.prefs.contains("pin"));
        assertEquals(null, PinState.pinState.getValue());
    }

    @Test
    public void theAppStartsLockedAndWrongPinsMakeItWait() throws Exception {
        storePin(60);
        // The app starts again, now with a PIN stored.
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        Screen screen = Screen.of(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
        assertTrue(screen.print(), screen.has("Enter your PIN"));
        assertFalse(screen.print(), screen.has("Devices"));
        typePin(screen, "9999");
        typePin(screen, "9999");
        typePin(screen, "9999");
        // Three wrong PINs in a row start a five-second wait.
        assertTrue(screen.print(), Started.shows(screen, "Too many tries. Wait 5 s."));
        typePin(screen, "1234");
        // During the wait even the right PIN leaves the lock screen up.
        assertTrue(screen.print(), screen.has("Enter your PIN"));
        // Once the wait is over the right PIN opens the app.
        assertTrue(screen.print(), screen.waitFor("Wrong PIN.", 7000));
        typePin(screen, "1234");
        assertTrue(screen.print(), screen.has("Devices"));
    }

    @Test
    public void forgotPinResetsClipsAndLockOnReturn() {
        AppViewModel.instance.addHistory(new TextItem("a saved clip"), "Laptop");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Screen screen = Screen.of(main.get());
        screen.click("Start");
        // The PIN is stored only after the welcome guide is closed, so the lock comes from the
        // return below and not from the start.
        storePin(0);
        // "Every time": leaving the app locks it.
        main.pause().stop().start().resume();
        assertTrue(screen.print(), screen.has("Enter your PIN"));
        screen.click("Forgot PIN?");
        assertTrue(screen.print(), screen.has("Reset deletes your saved clips and turns the PIN off."));
        screen.click("Reset");
        ShadowLooper.idleMainLooper();
        assertTrue(screen.print(), screen.has("Devices"));
        // Reset empties the hub's clip list as well as removing the stored pin.
        assertTrue(((List) AppViewModel.instance.clipsState.getValue()).isEmpty());
        assertFalse(PinState.prefs.contains("pin"));
    }
}
