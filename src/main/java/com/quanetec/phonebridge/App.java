/*
 * Application startup that creates the shared AppViewModel, hands the "lock" preferences to
 * PinState, and starts locked when a PIN is stored.
 */
package com.quanetec.phonebridge;

import app.bridge.ActivityTracker;
import app.bridge.AppViewModel;
import app.bridge.PinState;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AppViewModel.instance = new AppViewModel(this);
        SharedPreferences prefs = getSharedPreferences("lock", Context.MODE_PRIVATE);
        PinState.prefs = prefs;
        // A stored PIN means the app starts locked
        if (prefs.contains("pin")) {
            // Seconds of background time before relocking; a missing "after" entry gives 0, which
            // relocks on every stop.
            Integer lockAfter = PinState.prefs.getInt("after", 0);
            PinState.pinState.setValue(lockAfter);
            PinState.setLocked(true);
        }
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
