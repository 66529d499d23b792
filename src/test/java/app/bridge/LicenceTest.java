/*
 * Drives the Pro licence panel of the real MainActivity under Robolectric, against
 * licence.LicenceServer listening on a free local port that the app is pointed at through the
 * pb.licence.url system property. The server and the property are set up before the activity is
 * built, so they are in place before any activity code runs. Each test clicks and types through a
 * Screen, waits for a notice text, then checks the shared AppViewModel for whether a Pro key
 * stayed in memory (proKey) or in its preferences under "proKey".
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quanetec.phonebridge.MainActivity;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** The Pro panel against the licence stand-in, which refuses every key and move code. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    private static final String KEY = "ABCDEF-GHJKMN-PQRSTV-WXYZ01";

    private Activity activity;
    private Screen screen;
    private AppViewModel hub;

    @Before
    public void start() throws Exception {
        // Binding a ServerSocket to port 0 makes the OS pick a free port; the socket is closed at
        // once so LicenceServer can bind that same port.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        licence.LicenceServer.start(port);
        System.setProperty("pb.licence.url", "http://127.0.0.1:" + port);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Runs the tasks that setup posted to the main looper, so the first screen is composed
        // before anything is clicked.
        ShadowLooper.idleMainLooper();
        // AppViewModel.instance is static, so hub is the same object the activity reads and
        // writes.
        hub = AppViewModel.instance;
        screen = Screen.of(activity);
        // "Start" puts away the welcome guide's sheet, so the buttons under it can be clicked.
        screen.click("Start");
    }

    /**
     * Licence answers arrive only after a call to the server, so the text is awaited through
     * Waits.eventually instead of being checked once.
     */
    private boolean shows(String text) throws InterruptedException {
        return Waits.eventually(() -> screen.has(text));
    }

    @Test
    public void getProOpensTheShopPageFromTheProOffer() {
        // The first "Get Pro" opens the Pro offer, and the second is the button inside that offer.
        screen.click("Get Pro");
        assertTrue(screen.print(), screen.has("Up to 20 devices"));
        screen.click("Get Pro");
        // Robolectric records the Intent the activity tried to start instead of opening a browser,
        // and getNextStartedActivity hands that Intent back.
        Intent shop = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertTrue(shop.getDataString(), shop.getDataString().endsWith("/pro.html"));
    }

    @Test
    public void typedKeysAndMoveCodesAreRefusedAndNothingIsStored() throws Exception {
        screen.click("Settings");
        screen.click("Have a key?");
        screen.type("Pro key", "abc");
        screen.click("Turn on Pro");
        assertTrue(screen.print(), shows("That key is not valid. Check it and try again."));
        // Clearing the notice means the second refusal must appear again; otherwise shows would
        // pass on the old text still on screen.
        hub.noticeState.setValue(null);
        // A key in the same form, only lower-cased, still gets the same refusal.
        screen.type("Pro key", KEY.toLowerCase());
        screen.click("Turn on Pro");
        assertTrue(shows("That key is not valid. Check it and try again."));
        screen.type("Have a move code?", "ABCD-EFGH-JKMN-PQRS");
        screen.click("Claim");
        assertTrue(screen.print(), shows("That move code is not valid or has expired."));
        // After every refusal, neither the field nor the preferences hold a key, and the offer
        // button is back.
        assertNull(hub.proKey);
        assertNull(hub.prefs.getString("proKey", null));
        assertTrue(screen.has("Get Pro"));
    }

    @Test
    public void aStoredKeyTheServerRefusesIsClearedByCheckNowAndByRemove() throws Exception {
        // setPro stores the key directly without asking the server, so the app starts out holding
        // a key the server will refuse.
        hub.setPro(KEY, null);
        screen.click("Settings");
        screen.click("Move Pro to another device");
        assertTrue(screen.print(), shows("That key is not valid. Check it and try again."));
        assertEquals(KEY, hub.proKey);
        // "Check now" is what drops a refused key: the panel falls back to "Have a key?" and both
        // memory and preferences are empty.
        screen.click("Check now");
        assertTrue(screen.print(), shows("Have a key?"));
        assertNull(hub.proKey);
        assertNull(hub.prefs.getString("proKey", null));
        hub.setPro(KEY, null);
        // Lets the UI pick up the restored key before the Remove button is looked for.
        ShadowLooper.idleMainLooper();
        screen.click("Remove Pro from this phone");
        // The second click confirms the removal in the dialog.
        screen.click("Remove");
        assertTrue(screen.print(), shows("Pro removed from this phone."));
        assertNull(hub.proKey);
    }
}
