/*
 * Main screen that opens "pb1:" links from launch or new intents, relocks through PinState after
 * background time, and starts or stops the AppViewModel's discovery and clipboard watching as it
 * becomes visible or hidden. onStop records the leave time in PinState.waitUntil and onStart
 * compares it with the stored delay, so the two must stay paired. The watching flag makes the
 * start and stop work run once per visible period. Gaining focus may queue an automatic send when
 * a peer takes clips.
 */
package com.quanetec.phonebridge;

import app.bridge.LocaleManager;
import app.bridge.AppViewModel;
import app.bridge.AppContent;
import app.bridge.ResultHandler;
import app.bridge.PinScreenKt;
import app.bridge.PinState;
import app.bridge.Peer;
import app.bridge.SyncSettings;
import app.bridge.ActionTask;

import picker.PickContract;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import b.l_2;

import f.a_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MainActivity extends l_2 {
    public static final int REQUEST_NONE = 0;
    public Peer screenState;
    public final A1.a_2 pickMediaLauncher;
    public final A1.a_2 pickImageLauncher;
    public final A1.a_2 pickFileLauncher;

    public MainActivity() {
        this.pickMediaLauncher = h(new PickContract(0), new ResultHandler(this, 0));
        this.pickImageLauncher = h(new PickContract(1), new ResultHandler(this, 1));
        this.pickFileLauncher = h(new a_2(), new ResultHandler(this, 2));
    }

    /**
     * Returns the instance App.onCreate stores, so every caller here shares that one view model.
     */
    public static AppViewModel getAppController() {
        return AppViewModel.instance;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppContent content = new AppContent(this, 1);
        c.a_2.a(this, new R.a_2(-447982520, content, true));
        Intent intent = getIntent();
        if (intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null && dataString.startsWith("pb1:")) {
                // Clearing the data keeps the link from being opened again if this same intent is
                // read later.
                intent.setData(null);
                getAppController().openLink(dataString);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see this intent rather than the launch one.
        setIntent(intent);
        String dataString = intent.getDataString();
        if (dataString != null && dataString.startsWith("pb1:")) {
            intent.setData(null);
            getAppController().openLink(dataString);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Integer lockAfter = (Integer) PinState.pinState.getValue();
        if (lockAfter != null) {
            int lockAfterSeconds = lockAfter.intValue();
            // Lock again when the app stayed in the background for the configured time
            if (PinState.waitUntil >= 0L) {
                // Example: a 30 second delay and 45 seconds away gives 45000 >= 30000, so the app
                // locks; a negative gap also locks.
                long elapsed = SystemClock.elapsedRealtime() - PinState.waitUntil;
                List entries = PinScreenKt.lockoutDelays;
                if (elapsed < 0L || elapsed >= lockAfterSeconds * 1000L) {
                    PinState.setLocked(true);
                }
                // Reset so this leave time is checked only once.
                PinState.waitUntil = -1L;
            }
        }
        AppViewModel appController = getAppController();
        // Already watching means the rest ran on an earlier start with no stop in between.
        if (appController.watching) {
            return;
        }
        appController.watching = true;
        String value = (String) LocaleManager.languageSetting.getValue();
        LocaleManager.setLanguage(appController.app, value);
        appController.nsdOn = true;
        appController.startNsd();
        appController.clipWatch.run();
        if (appController.needsProCheck()) {
            appController.workers.execute(new ActionTask(appController, 28));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        boolean changingConfigurations = isChangingConfigurations();
        // Configuration changes such as rotation stop and restart the activity without leaving the
        // app, so lock timing is skipped.
        if (!changingConfigurations) {
            if (PinState.locked) {
                // When PinState.locked is set, it is only cleared and no leave time is recorded.
                PinState.locked = false;
            } else {
                Integer lockAfter = (Integer) PinState.pinState.getValue();
                if (lockAfter != null) {
                    int lockAfterSeconds = lockAfter.intValue();
                    if (!((Boolean) PinState.lockedState.getValue()).booleanValue()) {
                        // Leave time read by onStart; a zero delay locks at once instead of
                        // waiting.
                        PinState.waitUntil = SystemClock.elapsedRealtime();
                        if (lockAfterSeconds == 0) {
                            PinState.setLocked(true);
                        }
                    }
                }
            }
        }
        AppViewModel appController = getAppController();
        if (appController.watching) {
            appController.watching = false;
            // Drops clipWatch runs still queued on mainHandler, so clipboard checks stop while
            // hidden.
            appController.mainHandler.removeCallbacks(appController.clipWatch);
            appController.stopNsd();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            AppViewModel appController = getAppController();
            SyncSettings settings = appController.state.settings;
            if (settings.paused || !settings.autoSend) {
                return;
            }
            Iterable screens = appController.state.peers.values();
            if ((screens instanceof Collection) && ((Collection) screens).isEmpty()) {
                return;
            }
            Iterator iterator = screens.iterator();
            // At most one send task is queued, on the first peer whose clip flag is set.
            while (iterator.hasNext()) {
                if (((Peer) iterator.next()).clip) {
                    appController.workers.execute(new ActionTask(appController, 25));
                    return;
                }
            }
        }
    }
}
