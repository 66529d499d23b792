/*
 * Exercises the Clipboard tab through Screen, with clips added straight to AppViewModel.instance
 * before Started.main opens the app. Actions go through each clip's More menu. Results are checked
 * on screen, on the system clipboard, in what a FakePeer receives, or in the saved state that
 * Started.savedState reads back. Before reading the saved state, the tests idle the main looper so
 * posted saves have run.
 */
package com.quanetec.phonebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.bridge.AppViewModel;
import app.bridge.ByteData;
import app.bridge.Peer;
import app.bridge.StateReducer;
import app.bridge.StateStore;
import app.bridge.TextItem;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** The Clipboard tab: the clip history, searched, copied back, sent to a device, pinned and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ClipHistoryTest {
    /** The Clipboard tab with two clips from Laptop, the newer one on top. */
    private static Screen history() {
        // The clips are added before the screen starts, so the first listing already holds both;
        // the later one, "meeting at noon", is on top.
        AppViewModel hub = AppViewModel.instance;
        hub.addHistory(new TextItem("shopping list: milk, eggs"), "Laptop");
        hub.addHistory(new TextItem("meeting at noon"), "Laptop");
        Screen screen = Started.main();
        screen.click("Clipboard");
        return screen;
    }

    @Test
    public void searchShowsTheMatchingClips() {
        Screen screen = history();
        // The search is typed in capitals and still finds "milk", so matching ignores case.
        screen.type("Search", "MILK");
        assertTrue(screen.print(), screen.has("shopping list: milk, eggs"));
        assertFalse(screen.print(), screen.has("meeting at noon"));
        screen.type("Search", "bread");
        assertTrue(screen.print(), screen.has("No match."));
    }

    @Test
    public void tappingAClipCopiesItBack() throws Exception {
        Screen screen = history();
        screen.click("shopping list: milk, eggs");
        // The hub's clipboard is the one the tap writes; the first item of its primary clip
        // carries the copied text.
        assertEquals("shopping list: milk, eggs", AppViewModel.instance.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(screen.print(), Started.shows(screen, "Copied"));
    }

    @Test
    public void aClipIsSentToTheChosenDevice() throws Exception {
        FakePeer laptop = new FakePeer("Laptop");
        AppViewModel hub = AppViewModel.instance;
        // Tablet is a second device in the chooser; the clip must reach only the Laptop that was
        // clicked.
        Peer tablet = new Peer("tablet0000000000", hub.client.publicId, "Tablet", "android", 47999, Collections.singletonList("127.0.0.1"), true, true, true, 0L,
                null, null, null);
        hub.update(new StateReducer(1, Arrays.asList(laptop.peer, tablet)));
        Screen screen = history();
        // The first More belongs to the top clip, so the text sent is "meeting at noon".
        screen.click("More");
        screen.click("Send to a device");
        screen.click("Laptop");
        // next waits up to five seconds for a message of type clip and passes over any other type.
        JSONObject clip = laptop.next("clip");
        assertNotNull(clip);
        assertEquals("meeting at noon", clip.getString("text"));
        assertTrue(screen.print(), Started.shows(screen, "Sent to Laptop"));
    }

    @Test
    public void aPinnedClipIsSavedPinned() throws Exception {
        Screen screen = history();
        screen.click("More");
        screen.click("Pin");
        // The pin is saved through posted work, and idling lets it reach the state file before the
        // file is read.
        ShadowLooper.idleMainLooper();
        JSONArray saved = Started.savedState().getJSONArray("history");
        // The saved history keeps screen order, so index 0 is the top clip that was just pinned.
        assertTrue(saved.getJSONObject(0).getBoolean("pinned"));
        assertFalse(saved.getJSONObject(1).getBoolean("pinned"));
        screen.click("More");
        assertTrue(screen.print(), screen.has("Unpin"));
    }

    @Test
    public void deletingAPictureClipRemovesItsFile() throws Exception {
        AppViewModel.instance.addHistory(new ByteData(new byte[]{1, 2, 3}), "Laptop");
        // The picture clip leaves exactly one file under the clips folder of StateStore.dir; the
        // array is kept so the file can be checked after the delete.
        File[] pictures = new File(StateStore.dir, "clips").listFiles();
        assertEquals(1, pictures.length);
        Screen screen = Started.main();
        screen.click("Clipboard");
        screen.click("More");
        screen.click("Delete");
        ShadowLooper.idleMainLooper();
        assertFalse(pictures[0].exists());
        assertEquals(0, Started.savedState().getJSONArray("history").length());
        // With no clips left, the tab shows its empty text.
        assertTrue(screen.print(), screen.has("Nothing here yet. What you copy on a paired device shows up here. Pull down to ask your devices now."));
    }
}
