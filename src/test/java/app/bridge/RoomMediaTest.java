package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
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
        Files.write(photo.toPath(), new byte[] {-1, -40, 7, 7, 7});
        screen.click("Add photos");
        screen.deliverUris(Uri.fromFile(photo));
        RoomGuest.until(() -> screen.has("Added 1 photo or video"));
        assertTrue(screen.print(), screen.has("party.jpg"));
        JSONObject room = new JSONObject(RoomGuest.send("GET", hub.lastStatus + "/list", null, "x-guest", RoomGuest.GUEST).text());
        JSONObject item = room.getJSONArray("items").getJSONObject(0);
        assertEquals("party.jpg", item.getString("name"));
        assertEquals(hub.state.name, item.getString("by"));
        assertEquals(5, item.getLong("size"));
        assertFalse(item.getBoolean("mine"));
    }

    @Test
    public void saveAllPutsGuestUploadsInPhotos() throws Exception {
        FakeMediaStore media = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        Screen screen = RoomGuest.start();
        String link = AppViewModel.instance.lastStatus;
        byte[] photo = {-1, -40, 1, 2, 3};
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        RoomGuest.upload(link, "image/jpeg", "a.jpg", photo);
        RoomGuest.upload(link, "video/mp4", "b.mp4", video);
        screen.click("Save all");
        RoomGuest.until(() -> screen.has("Saved 2 to Photos"));
        assertTrue(screen.print(), screen.has("Saved 2 to Photos"));
        ContentValues first = media.rows.get(0);
        assertEquals("a.jpg", first.getAsString("_display_name"));
        assertTrue(first.getAsString("relative_path").startsWith("Pictures/"));
        assertEquals(Integer.valueOf(0), first.getAsInteger("is_pending"));
        assertArrayEquals(photo, media.bytes.get(0).toByteArray());
        assertEquals("video/mp4", media.rows.get(1).getAsString("mime_type"));
        assertTrue(media.rows.get(1).getAsString("relative_path").startsWith("Movies/"));
        assertArrayEquals(video, media.bytes.get(1).toByteArray());
    }
}
