/*
 * Drives the Settings tab through Screen and checks each effect where it lands: in state.json
 * through Started.savedState, in the preferences, on the local server, in messages a paired
 * FakePeer receives, or in intents the activity started. Each test begins with Started.main and
 * reads the single AppViewModel.instance hub directly.
 */
package com.quanetec.phonebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.bridge.AppViewModel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** The Settings tab: the phone's name, pause and auto-send, the look, and the help and bill links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private static void copy(String text) {
        AppViewModel.instance.clipboard.setPrimaryClip(ClipData.newPlainText("test", text));
    }

    @Test
    public void renameSavesTheTrimmedNameAndAnnouncesIt() throws Exception {
        Screen screen = Started.main();
        screen.click("Settings");
        screen.type("Name", "  Kitchen phone ");
        screen.submit("Name");
        // Runs what the submit posted to the main looper before the saved file and the screen are
        // checked.
        ShadowLooper.idleMainLooper();
        // Leading and trailing spaces are dropped, so "  Kitchen phone " is saved as "Kitchen
        // phone".
        assertEquals("Kitchen phone", Started.savedState().getString("name"));
        assertTrue(screen.print(), screen.has("Kitchen phone"));
        // The local server must report the new name too; its JSON body starts four characters past
        // the first CRLFCRLF.
        String info = StartupTest.http(AppViewModel.instance.client.port, "GET /pb/info HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n");
        assertEquals("Kitchen phone", new JSONObject(info.substring(info.indexOf("\r\n\r\n") + 4)).getString("name"));
    }

    @Test
    public void openingTheAppSendsANewClipboardUntilTurnedOff() throws Exception {
        FakePeer device = FakePeer.paired();
        Screen screen = Started.main();
        MainActivity activity = (MainActivity) screen.context();
        copy("copied in another app");
        // Gaining window focus stands in for the user coming back to the app, which is when a new
        // clipboard is sent.
        activity.onWindowFocusChanged(true);
        JSONObject clip = device.next("clip");
        assertNotNull(clip);
        assertEquals("copied in another app", clip.getString("text"));
        // The clip just sent is not sent again, and nothing is sent once the switch is off.
        activity.onWindowFocusChanged(true);
        screen.click("Settings");
        // Auto-send starts on, so this click turns it off, as the saved autoSend false confirms.
        screen.click("Send clipboard when I open the app");
        ShadowLooper.idleMainLooper();
        assertFalse(Started.savedState().getJSONObject("settings").getBoolean("autoSend"));
        copy("copied later");
        activity.onWindowFocusChanged(true);
        // Null means the peer got no clip for the later copy.
        assertNull(device.next("clip"));
    }

    @Test
    public void pauseStopsSending() throws Exception {
        FakePeer device = FakePeer.paired();
        Screen screen = Started.main();
        screen.click("Settings");
        screen.click("Pause sync");
        ShadowLooper.idleMainLooper();
        assertTrue(Started.savedState().getJSONObject("settings").getBoolean("paused"));
        copy("copied while paused");
        ((MainActivity) screen.context()).onWindowFocusChanged(true);
        // Sending by hand is refused too; Started.shows keeps running the main looper until the
        // refusal appears on screen.
        screen.click("Send clipboard now");
        assertTrue(screen.print(), Started.shows(screen, "Sync is paused."));
        assertNull(device.next("clip"));
    }

    @Test
    public void aLookIsKeptAndSentToLinkedDevices() throws Exception {
        FakePeer device = FakePeer.paired();
        Screen screen = Started.main();
        screen.click("Settings");
        screen.click("Dark");
        // The chosen look is kept under the "theme" key as its lower-case id, the same id the peer
        // receives.
        assertEquals("dark", AppViewModel.instance.prefs.getString("theme", null));
        JSONObject theme = device.next("theme");
        assertNotNull(theme);
        assertEquals("dark", theme.getString("id"));
    }

    @Test
    public void helpAndBillLinksOpenTheBrowser() {
        Screen screen = Started.main();
        MainActivity activity = (MainActivity) screen.context();
        screen.click("Settings");
        screen.click("Help and questions");
        // Robolectric records started intents instead of launching them; this takes the help
        // link's intent, a VIEW of an https address.
        Intent help = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https", help.getData().getScheme());
        screen.click("Room");
        screen.click("Split a bill");
        Uri bill = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getData();
        // The bill link carries the payer token in its fragment, as p=...
        assertTrue(bill.toString(), bill.getFragment().startsWith("p="));
        // The payer token stays the same.
        screen.click("Split a bill");
        // A second click gives the same URI, so the token is kept between opens.
        assertEquals(bill, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(screen.has("No browser found."));
    }
}
