/*
 * Helpers for the screen tests: start MainActivity as a launch does, wait on the main looper for a
 * condition, and read the state file the hub saves.
 */
package com.quanetec.phonebridge;

import app.bridge.AppViewModel;
import app.bridge.Waits;
import app.bridge.StateStore;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** Starts the main screen as the app does, for the screen tests, and reads what the app saved. */
final class Started {
    private Started() {
    }

    /** MainActivity on its launch intent, past the welcome guide a first start shows. */
    static Screen main() {
        // Runs work already due on the main looper, so startup work posted earlier has run before
        // the activity is built.
        ShadowLooper.idleMainLooper();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Screen screen = Screen.of(activity);
        screen.click("Start");
        return screen;
    }

    /** Runs the main looper until the screen shows text (work on other threads posts there). */
    static boolean shows(Screen screen, String text) throws InterruptedException {
        return Waits.eventually(() -> screen.has(text));
    }

    /** Runs the main looper until activity finishes. */
    static boolean finishes(Activity activity) throws InterruptedException {
        return Waits.eventually(activity::isFinishing);
    }

    /** state.json once the hub's writer has saved every change made so far. */
    static JSONObject savedState() throws Exception {
        // An empty task is submitted to the hub's state writer and waited on with get(), so the
        // file is read only after writes submitted before it.
        AppViewModel.instance.stateWriter.submit(() -> {
        }).get();
        return new JSONObject(new String(Files.readAllBytes(new File(StateStore.dir, "state.json").toPath()), StandardCharsets.UTF_8));
    }
}
