/*
 * Checks the host side of a room opened through RoomGuest.start: the link and QR code on screen
 * and the page it serves, the room closing after 12 hours on the looper's clock, and ending it by
 * hand, which removes its cached files and answers guests with 404.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** The host starts a room from the Room tab (link and QR, 12 hours) and ends it. */
@RunWith(RobolectricTestRunner.class)
public class RoomHostTest {

    @Test
    public void startRoomShowsLinkAndQrForTwelveHours() throws Exception {
        AppViewModel hub = AppViewModel.instance;
        Screen screen = RoomGuest.start();
        String link = hub.lastStatus;
        // The link is the loopback address, the app's own port, and /r/ followed by a 22-character
        // token from the base64url alphabet.
        assertTrue(link, link.matches("http://127\\.0\\.0\\.1:" + hub.client.port + "/r/[A-Za-z0-9_-]{22}"));
        assertTrue(screen.print(), screen.has(link) && screen.has("Room QR code"));
        // A new room starts with no guests and no items, out of a limit of 3 guests.
        assertTrue(screen.print(), screen.has("0 of 3 guests · 0 photos and videos"));
        RoomGuest.Reply page = RoomGuest.send("GET", link, null);
        assertEquals(200, page.code);
        assertEquals("text/html; charset=utf-8", page.header("Content-Type"));
        // The page runs an inline script that reads location.pathname, so the policy must allow
        // inline scripts.
        assertTrue(page.header("Content-Security-Policy").contains("script-src 'unsafe-inline'"));
        assertTrue(page.text().contains("location.pathname"));
        // Advancing the main looper by 12 hours runs the room's expiry, after which offer() is
        // null and the link gives 404.
        ShadowLooper.idleMainLooper(12, TimeUnit.HOURS);
        assertNull(hub.offer());
        assertEquals(404, RoomGuest.send("GET", link, null).code);
    }

    @Test
    public void endRoomClosesItForGuestsAndDeletesItsFiles() throws Exception {
        AppViewModel hub = AppViewModel.instance;
        Screen screen = RoomGuest.start();
        String link = hub.lastStatus;
        assertEquals(200, RoomGuest.upload(link, "image/jpeg", "a.jpg", new byte[] {-1, -40, 1, 2}).code);
        // Room uploads are stored under cacheDir/room; after one upload it holds one entry.
        File rooms = new File(hub.app.getCacheDir(), "room");
        assertEquals(1, rooms.list().length);
        // the welcome guide's sheet is put away first, as a user would
        screen.click("Start");
        // The first "End room" opens the confirmation, and the second confirms it.
        screen.click("End room");
        assertTrue(screen.print(), screen.has("End the room?"));
        screen.click("End room");
        // The files are deleted asynchronously, so the test waits for the folder to empty before
        // checking the offer and the guest reply.
        RoomGuest.until(() -> rooms.list().length == 0);
        assertNull(hub.offer());
        assertEquals(0, rooms.list().length);
        RoomGuest.Reply list = RoomGuest.send("GET", link + "/list", null, "x-guest", RoomGuest.GUEST);
        assertEquals(404, list.code);
        assertEquals("This room has ended.", list.text());
    }
}
