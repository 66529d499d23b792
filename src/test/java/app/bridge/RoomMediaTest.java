/*
 * Drives the room sharing screen end to end under Robolectric. RoomGuest.start opens the screen
 * and a room, and the room's link ends up in AppViewModel.instance.lastStatus. The tests then act
 * as the host through the Screen and as a guest through RoomGuest's HTTP helpers. One test picks a
 * file on the host and reads the room listing back as a guest. The other uploads as a guest and
 * checks the rows and files that Save all leaves in a content provider registered under the
 * "media" authority.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import device.MediaStoreProvider;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.Screen;

/** The host adds picked photos to the room, and saves the guests' uploads to Photos. */
@RunWith(RobolectricTestRunner.class)
public class RoomMediaTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void hostAddsPickedPhotos() throws Exception {
        AppViewModel hub = AppViewModel.instance;
        Screen screen = RoomGuest.start();
        File photo = tmp.newFile("party.jpg");
        // Exactly five bytes are written so that the listing's size field can be checked against 5
        // below.
        Files.write(photo.toPath(), new byte[] {-1, -40, 7, 7, 7});
        screen.click("Add photos");
        // deliverUris hands the file back as the result of the picker opened by the Add photos
        // click.
        screen.deliverUris(Uri.fromFile(photo));
        // Adding finishes off the test thread, so until polls for the confirmation before anything
        // is asserted.
        RoomGuest.until(() -> screen.has("Added 1 photo or video"));
        assertTrue(screen.print(), screen.has("party.jpg"));
        // The listing is fetched with the guest's header, so "by" names the host (the hub's state
        // name) and "mine" is false because the guest did not add the item.
        JSONObject room = new JSONObject(RoomGuest.send("GET", hub.lastStatus + "/list", null, "x-guest", RoomGuest.GUEST).text());
        JSONObject item = room.getJSONArray("items").getJSONObject(0);
        assertEquals("party.jpg", item.getString("name"));
        assertEquals(hub.state.name, item.getString("by"));
        assertEquals(5, item.getLong("size"));
        assertFalse(item.getBoolean("mine"));
    }

    @Test
    public void saveAllPutsGuestUploadsInPhotos() throws Exception {
        // The provider is registered before the room starts, so Save all writes into this
        // instance; the test then queries it, and fileFor maps a row's URI to the stored bytes.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Screen screen = RoomGuest.start();
        String link = AppViewModel.instance.lastStatus;
        byte[] photo = {-1, -40, 1, 2, 3};
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        RoomGuest.upload(link, "image/jpeg", "a.jpg", photo);
        RoomGuest.upload(link, "video/mp4", "b.mp4", video);
        screen.click("Save all");
        RoomGuest.until(() -> screen.has("Saved 2 to Photos"));
        assertTrue(screen.print(), screen.has("Saved 2 to Photos"));
        // Columns are read by position: 0 is the id used to build the file's URI, 1 the name, 2
        // the relative folder, 3 the MIME type, and column 4 must be 0.
        Cursor rows = media.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        rows.moveToFirst();
        assertEquals("a.jpg", rows.getString(1));
        assertTrue(rows.getString(2).startsWith("Pictures/"));
        assertEquals(0, rows.getInt(4));
        assertArrayEquals(photo, Files.readAllBytes(media.fileFor(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(0))).toPath()));
        // The second row is the video: it comes from the same images query, but its bytes are
        // found under the video collection's URI with the same id.
        rows.moveToNext();
        assertEquals("video/mp4", rows.getString(3));
        assertTrue(rows.getString(2).startsWith("Movies/"));
        assertArrayEquals(video, Files.readAllBytes(media.fileFor(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, rows.getLong(0))).toPath()));
    }
}
