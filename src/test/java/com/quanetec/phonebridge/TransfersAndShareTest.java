/*
 * Covers the Files tab and the ShareActivity path. Transfers are put straight into the hub with
 * putTransfer before the screen starts, and a Downloads row is inserted through the content
 * resolver so the received file has a real URI with a MIME type. Share tests build ShareActivity
 * on a SEND intent, tap the paired device in its list, read what the FakePeer receives, then wait
 * until the activity finishes.
 */
package com.quanetec.phonebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.bridge.AppViewModel;
import app.bridge.TransferRecord;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.Screen;

/** The Files tab (transfers, opening a received file, Downloads) and sharing from another app through ShareActivity. */
@RunWith(RobolectricTestRunner.class)
public class TransfersAndShareTest {
    private static ShareActivity share(Intent intent) {
        // setup() takes the activity through create, start and resume, so its content is on screen
        // when returned.
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void transfersShowAndOpenTheReceivedFileAndDownloads() {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.jpg");
        row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // The inserted row gives a content URI for photo.jpg whose type, image/jpeg, the open
        // intent must carry.
        Uri saved = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, row);
        AppViewModel hub = AppViewModel.instance;
        hub.putTransfer(new TransferRecord("t1", "in", "Laptop", "photo.jpg", 2048, 2048, "done", saved.toString(), 1L));
        // An outgoing transfer at 1024 of 4096 bytes is shown as 4.1 kB (4096 / 1000, rounded) and
        // 25% (1024 / 4096).
        hub.putTransfer(new TransferRecord("t2", "out", "Laptop", "notes.zip", 4096, 1024, "active", null, 2L));
        Screen screen = Started.main();
        MainActivity activity = (MainActivity) screen.context();
        screen.click("Files");
        assertTrue(screen.print(), screen.has("In progress"));
        assertTrue(screen.print(), screen.has("Laptop \u00b7 4.1 kB \u00b7 25%"));
        screen.click("photo.jpg");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(saved, open.getData());
        assertEquals("image/jpeg", open.getType());
        // The intent must grant read access to the URI so the viewing app can read the file.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        screen.click("Show received files");
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void sharedTextGoesToThePickedDevice() throws Exception {
        FakePeer device = FakePeer.paired();
        ShareActivity activity = share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "from the notes app"));
        Screen screen = Screen.of(activity);
        assertTrue(screen.print(), screen.has("from the notes app"));
        // Tapping the device row labelled Laptop sends the shared text to that peer as a clip
        // message.
        screen.click("Laptop");
        JSONObject clip = device.next("clip");
        assertNotNull(clip);
        assertEquals("from the notes app", clip.getString("text"));
        // After sending, the activity finishes by itself; Started.finishes runs the main looper
        // until it does.
        assertTrue(Started.finishes(activity));
    }

    @Test
    public void aSharedFileGoesToThePickedDevice() throws Exception {
        FakePeer device = FakePeer.paired();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes("UTF-8"));
        }
        ShareActivity activity = share(new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
        Screen screen = Screen.of(activity);
        assertTrue(screen.print(), screen.has("notes.txt"));
        screen.click("Laptop");
        JSONObject status = device.next("file-status");
        assertNotNull(status);
        // The file status names the file as rel, with size 3, the byte count of "abc" in UTF-8.
        assertEquals("notes.txt", status.getString("rel"));
        assertEquals(3, status.getLong("size"));
        assertTrue(Started.finishes(activity));
    }
}
