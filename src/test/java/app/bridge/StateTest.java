/*
 * Checks the persisted state and the hub's edits of it. stateSurvivesSaveAndReload writes an
 * AppState through StateStore into a temporary folder and parses the resulting state.json back
 * with StateParser. The other tests change AppViewModel.instance through update, setPeerFlags,
 * rename and addHistory, and idle the main looper wherever the hub publishes observable values
 * through posted work.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The persisted state and the hub's edits of it. */
@RunWith(RobolectricTestRunner.class)
public class StateTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Peer peer(String id, String name) {
        // Clip and files are on and shots is off; the two trailing nulls must come back as null
        // after a reload.
        return new Peer(id, "pub-" + id, name, "windows", 47900, new ArrayList(Arrays.asList("127.0.0.1")),
                true, true, false, 1234L, "127.0.0.1", null, null);
    }

    @Test
    public void stateSurvivesSaveAndReload() throws Exception {
        LinkedHashMap peers = new LinkedHashMap();
        peers.put("p1", peer("p1", "Desk"));
        List history = new ArrayList(Arrays.asList(
                new ClipItem("c1", "h1", "text", "hello", null, "p1", 10L, true),
                new ClipItem("c2", "h2", "image", null, "c2.png", "me", 20L, false)));
        List transfers = new ArrayList(Arrays.asList(
                new TransferRecord("t1", "in", "p1", "a.txt", 5L, 5L, "done", "/x/a.txt", 30L)));
        AppState state = new AppState("key", "Phone", peers, new SyncSettings(true, false), history, transfers);
        // StateStore.dir is static, so pointing it at the temporary folder keeps the save out of
        // the app's files and lets the test read state.json from a known place.
        StateStore.dir = tmp.getRoot();
        StateStore.INSTANCE.saveState(state);
        String json = new String(Files.readAllBytes(new File(tmp.getRoot(), "state.json").toPath()), StandardCharsets.UTF_8);
        AppState back = StateParser.parse(new JSONObject(json));
        // One equality check covers peers, settings, history and transfers together; the two null
        // checks after it pin down fields that were null before saving.
        assertEquals(state, back);
        assertNull(((Peer) back.peers.get("p1")).pro);
        assertNull(((ClipItem) back.history.get(0)).image);
    }

    private static AppViewModel hub() {
        AppViewModel hub = AppViewModel.instance;
        // Runs whatever the hub has already posted, so each test starts from a settled state.
        ShadowLooper.idleMainLooper();
        return hub;
    }

    @Test
    public void peerFlagChangeAndRenameEditTheState() {
        AppViewModel hub = hub();
        hub.update(new StateReducer(1, Arrays.asList(peer("p1", "Desk"))));
        // Only files is given; the nulls leave clip and shots as they were, true and false.
        AppViewModel.setPeerFlags(hub, "p1", null, false, null, 10);
        Peer changed = (Peer) hub.state.peers.get("p1");
        assertTrue(changed.clip);
        assertFalse(changed.files);
        assertFalse(changed.shots);
        // rename trims the surrounding spaces and returns the name it stored.
        assertEquals("Kitchen phone", hub.rename("  Kitchen phone  "));
        assertEquals("Kitchen phone", hub.state.name);
        // nameState only shows the new name after the main looper has run the posted update.
        ShadowLooper.idleMainLooper();
        assertEquals("Kitchen phone", hub.nameState.getValue());
    }

    @Test
    public void historyKeepsPinnedClipsPastTheCap() {
        AppViewModel hub = hub();
        hub.addHistory(new TextItem("pinned"), "me");
        ClipItem first = (ClipItem) hub.state.history.get(0);
        // A DeviceListFilter built with the first clip leaves that clip pinned, as the loop below
        // checks.
        hub.update(new DeviceListFilter(first, 1));
        for (int i = 0; i < 60; i++) {
            hub.addHistory(new TextItem("clip " + i), "me");
        }
        // Adding "clip 59" again moves it to the top instead of adding a second copy, which is why
        // index 1 is "clip 58". The list ends at 51 entries, and the pinned clip, the oldest of
        // all, is still kept.
        hub.addHistory(new TextItem("clip 59"), "me");
        List history = hub.state.history;
        assertEquals(51, history.size());
        assertEquals("clip 59", ((ClipItem) history.get(0)).text);
        assertEquals("clip 58", ((ClipItem) history.get(1)).text);
        boolean pinnedKept = false;
        for (Object o : history) {
            pinnedKept |= ((ClipItem) o).pinned && "pinned".equals(((ClipItem) o).text);
        }
        assertTrue(pinnedKept);
    }
}
