/*
 * Covers the Devices tab through MainActivity and Started.main, with peers put into
 * AppViewModel.instance by a StateReducer update. Order and marks are checked on the printed
 * screen text with inOrder. Device settings are checked through the saved state and the hub's
 * prefs ("pbWelcomed", "pbActive"), after idling the main looper where the saves run.
 */
package com.quanetec.phonebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bridge.AppViewModel;
import app.bridge.Peer;
import app.bridge.StateReducer;

import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** The Devices tab: the welcome guide of a first start, the paired devices, their menu and the free plan's active device. */
@RunWith(RobolectricTestRunner.class)
public class DevicesScreenTest {
    /**
     * The ids are sixteen characters long, the same length FakePeer gets from twelve random bytes
     * in base64url.
     */
    private static final String ALPHA = "alpha00000000000";
    private static final String BETA = "beta000000000000";

    /** Two paired devices without Pro: Beta, paired first and seen just now, then Alpha, never seen. Their port is outside the app's 47900..47920. */
    private static void pairTwo() {
        AppViewModel hub = AppViewModel.instance;
        // Beta is seen at the current time and Alpha at 0; the "seen" texts the tests check depend
        // on these two values.
        Peer beta = new Peer(BETA, hub.client.publicId, "Beta", "android", 47999, Collections.singletonList("127.0.0.1"), true, true, true,
                System.currentTimeMillis(), null, null, null);
        Peer alpha = new Peer(ALPHA, hub.client.publicId, "Alpha", "windows", 47999, Collections.singletonList("127.0.0.1"), true, true, true, 0L, null, null, null);
        hub.update(new StateReducer(1, Arrays.asList(beta, alpha)));
    }

    /** Whether the screen text shows first, and then somewhere below it. */
    private static boolean inOrder(String shown, String first, String then) {
        int at = shown.indexOf(first);
        // then is searched for from the index of first onward, so a then that appears only above
        // first does not count. A missing first gives false, and a then starting at the same index
        // does not count either.
        return at >= 0 && shown.indexOf(then, at) > at;
    }

    @Test
    public void firstStartShowsTheWelcomeGuideUntilStart() {
        // A plain start on a main intent, with nothing set up first, so the welcome guide is what
        // shows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Screen screen = Screen.of(activity);
        assertTrue(screen.print(), screen.has("Pair a device"));
        // Clicking "2" moves the guide to a page that shows the Clipboard tab's empty text.
        screen.click("2");
        assertTrue(screen.print(), screen.has("Nothing here yet. What you copy on a paired device shows up here. Pull down to ask your devices now."));
        screen.click("Start");
        assertFalse(screen.print(), screen.has("Start"));
        // Start stores pbWelcomed as true in the hub's prefs.
        assertTrue(AppViewModel.instance.prefs.getBoolean("pbWelcomed", false));
    }

    @Test
    public void pairedDevicesShowOnlineMarkAndStatus() {
        pairTwo();
        Screen screen = Started.main();
        String shown = screen.print();
        // Sorted by name. The free plan keeps one device awake, the one paired first.
        assertTrue(shown, inOrder(shown, "Text \"Alpha\"", "Text \"Beta\"  |  Icon \"Online\""));
        // Alpha sorts first but is asleep: Beta was paired first and is the free plan's one awake
        // device, so the asleep mark appears above Beta's line.
        assertTrue(shown, inOrder(shown, "Asleep: free plan", "Text \"Beta\""));
        // Beta was seen at the current time, so its line reads 0 minutes.
        assertTrue(shown, screen.has("Android \u00b7 seen 0 minutes ago"));
        assertTrue(shown, screen.has("Free plan: one device at a time. Links your Pro device made stay on while you see it once a day."));
    }

    @Test
    public void deviceMenuTurnsClipboardFilesAndScreenshotsOff() throws Exception {
        pairTwo();
        Screen screen = Started.main();
        // The first More belongs to Alpha, first in name order, so only Alpha's flags turn off
        // while Beta's files flag stays on.
        screen.click("More");
        screen.click("Clipboard");
        screen.click("Files");
        screen.click("Screenshots");
        ShadowLooper.idleMainLooper();
        JSONObject alpha = Started.savedState().getJSONObject("peers").getJSONObject(ALPHA);
        assertFalse(alpha.getBoolean("clip"));
        assertFalse(alpha.getBoolean("files"));
        assertFalse(alpha.getBoolean("shots"));
        assertTrue(Started.savedState().getJSONObject("peers").getJSONObject(BETA).getBoolean("files"));
        String shown = screen.print();
        assertTrue(shown, shown.contains("Text \"Files\"  |  Checkbox [off]"));
    }

    @Test
    public void useThisOneWakesTheAsleepDevice() {
        pairTwo();
        Screen screen = Started.main();
        // Use this one stores Alpha as pbActive, and the asleep mark moves to below Beta's line.
        screen.click("Use this one");
        ShadowLooper.idleMainLooper();
        assertEquals(ALPHA, AppViewModel.instance.prefs.getString("pbActive", null));
        String shown = screen.print();
        // Alpha's last-seen time of 0 is shown as a dash.
        assertTrue(shown, screen.has("Windows \u00b7 seen -"));
        assertTrue(shown, inOrder(shown, "Text \"Beta\"", "Asleep: free plan"));
    }
}
