/*
 * Opens MainActivity on a main intent, goes to Settings and chooses Deutsch, then checks that
 * German strings replace the English ones on the settings screen.
 */
package com.quanetec.phonebridge;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** Choosing a language in the settings reads its file from the assets and translates the screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void choosingGermanTranslatesTheSettings() {
        Activity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Runs the work posted during setup, so the first screen is complete before Screen reads
        // it.
        ShadowLooper.idleMainLooper();
        Screen screen = Screen.of(activity);
        screen.click("Settings");
        assertTrue(screen.print(), screen.has("Language"));
        screen.click("Deutsch");
        // The language change finishes through posted work; idling lets the screen recompose in
        // German before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.print(), screen.has("Sprache"));
        assertTrue(screen.print(), screen.has("Nach 5 Min."));
        assertTrue(screen.print(), screen.has("Einstellungen"));
    }
}
