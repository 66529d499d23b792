/*
 * Acts as a browser guest of a room opened through RoomGuest.start, using the link kept in
 * hub.lastStatus. The first test uploads a photo and a video, posts a thumbnail, and reads back
 * the list, a byte range, a download and a zip, and the host screen as well. The second checks the
 * room's refusals, and drives the route handler with made-up remote addresses so that guests can
 * be counted.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.Screen;

/** A browser guest in the room: the page, the list, uploads, views, downloads, the zip; and the room's refusals. */
@RunWith(RobolectricTestRunner.class)
public class RoomGuestTest {
    /**
     * Twelve bytes each, so lengths and ranges below can be checked by hand.
     */
    private static final byte[] PHOTO = {-1, -40, -1, -32, 'p', 'h', 'o', 't', 'o', 1, 2, 3};
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

    @Test
    public void guestListsUploadsViewsAndDownloads() throws Exception {
        AppViewModel hub = AppViewModel.instance;
        Screen screen = RoomGuest.start();
        String link = hub.lastStatus;
        assertEquals(200, RoomGuest.send("GET", link, null).code);
        // x-by and x-name are percent-encoded UTF-8, and the list returns them decoded ("Anné",
        // "beach été.jpg").
        RoomGuest.Reply up = RoomGuest.send("POST", link + "/up", PHOTO, "x-guest", RoomGuest.GUEST,
                "Content-Type", "image/jpeg", "x-by", "Ann%C3%A9", "x-name", "beach%20%C3%A9t%C3%A9.jpg");
        // Items are numbered from 0 in upload order, so the video gets index 1.
        assertEquals("{\"i\":0}", up.text());
        assertEquals("{\"i\":1}", RoomGuest.upload(link, "video/mp4", "clip.mp4", VIDEO).text());
        byte[] thumb = {-1, -40, 9};
        // The thumbnail is posted for item 0 and served back unchanged from /t/0.
        assertEquals(200, RoomGuest.send("POST", link + "/thumb/0", thumb, "x-guest", RoomGuest.GUEST).code);

        JSONObject room = new JSONObject(RoomGuest.send("GET", link + "/list", null, "x-guest", RoomGuest.GUEST).text());
        assertEquals(hub.state.name, room.getString("host"));
        // max is the room's guest limit of 3.
        assertEquals(3, room.getInt("max"));
        JSONObject photo = room.getJSONArray("items").getJSONObject(0);
        assertEquals("beach été.jpg", photo.getString("name"));
        assertEquals("Anné", photo.getString("by"));
        // "mine" is true because the list is read with the same x-guest that uploaded the photo.
        assertTrue(photo.getBoolean("thumb") && photo.getBoolean("mine"));
        // An upload with no x-by is shown as "Guest".
        assertEquals("Guest", room.getJSONArray("items").getJSONObject(1).getString("by"));
        assertArrayEquals(thumb, RoomGuest.send("GET", link + "/t/0", null).body);

        // Range bytes=2-5 is inclusive: 4 bytes, indices 2 through 5, answered with 206 and a
        // total size of 12.
        RoomGuest.Reply range = RoomGuest.send("GET", link + "/f/0", null, "Range", "bytes=2-5");
        assertEquals(206, range.code);
        assertEquals("bytes 2-5/12", range.header("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(PHOTO, 2, 6), range.body);
        RoomGuest.Reply download = RoomGuest.send("GET", link + "/f/1?dl=1", null);
        // dl=1 turns the reply into an attachment, with the name in the UTF-8 filename* form.
        assertEquals("attachment; filename*=UTF-8''clip.mp4", download.header("Content-Disposition"));
        assertArrayEquals(VIDEO, download.body);

        // Although i lists 1 then 0, the photo comes first, so entries follow item order rather
        // than the order of the query.
        RoomGuest.Reply zip = RoomGuest.send("GET", link + "/zip?i=1,0", null);
        assertEquals("application/zip", zip.header("Content-Type"));
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.body))) {
            ZipEntry first = in.getNextEntry();
            assertEquals("beach été.jpg", first.getName());
            assertArrayEquals(PHOTO, in.readAllBytes());
            assertEquals("clip.mp4", in.getNextEntry().getName());
            assertArrayEquals(VIDEO, in.readAllBytes());
            assertNull(in.getNextEntry());
        }
        // The host screen lists both uploads once its updates have been applied.
        RoomGuest.until(() -> screen.has("clip.mp4"));
        assertTrue(screen.print(), screen.has("beach été.jpg"));
    }

    @Test
    public void roomRefusesWrongTokensOtherTypesEmptyZipsAndTheFourthGuest() throws Exception {
        AppViewModel hub = AppViewModel.instance;
        RoomGuest.start();
        String link = hub.lastStatus;
        String token = hub.offer().token;
        // A token with a changed first part is answered 404 with the same text an ended room
        // gives.
        RoomGuest.Reply wrong = RoomGuest.send("GET", link.replace(token, "A" + token.substring(1).replace('A', 'B')) + "/list", null);
        assertEquals(404, wrong.code);
        assertEquals("This room has ended.", wrong.text());
        // A text/html upload is refused with 415 whatever its bytes are.
        RoomGuest.Reply page = RoomGuest.upload(link, "text/html", "x.html", PHOTO);
        assertEquals(415, page.code);
        assertEquals("Only photos and videos can go in a room.", page.text());

        // a name with folders keeps its last part; an empty entry names no item
        assertEquals(200, RoomGuest.upload(link, "image/jpeg", "DCIM%2Fbeach.jpg", PHOTO).code);
        // An empty i list names no item, so the zip is refused with 404.
        RoomGuest.Reply empty = RoomGuest.send("GET", link + "/zip?i=", null);
        assertEquals(404, empty.code);
        assertEquals("Nothing to save.", empty.text());

        // guests on other machines are counted; loopback ones are not
        RouteHandler routes = new RouteHandler(1, hub, AppViewModel.class, "handle",
                "handle(Lcom/quanetec/phonebridge/Req;)Lcom/quanetec/phonebridge/Res;", 0, 0);
        int[] codes = new int[4];
        for (int n = 0; n < 4; n++) {
            HashMap headers = new HashMap();
            headers.put("x-guest", "farguest" + n);
            HttpRequest request = new HttpRequest("GET", "/r/" + token + "/list", headers, new byte[0], "192.168.1." + (10 + n), null);
            codes[n] = ((HttpResponse) routes.invoke(request)).status;
        }
        // The first three distinct far guests get 200 and the fourth gets 402.
        assertArrayEquals(new int[] {200, 200, 200, 402}, codes);
        JSONObject room = new JSONObject(RoomGuest.send("GET", link + "/list", null, "x-guest", RoomGuest.GUEST).text());
        // The count is 3 because the loopback guest used in this test is not counted.
        assertEquals(3, room.getInt("guests"));
        assertEquals("beach.jpg", room.getJSONArray("items").getJSONObject(0).getString("name"));
    }
}
