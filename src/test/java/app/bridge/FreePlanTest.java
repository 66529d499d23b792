/*
 * Robolectric tests that start the real activity, press Start and then drive the phone's server
 * from two device clients, checking refusal codes, stored preferences, history and screen text.
 * Each test first runs start(): the desk and laptop peers are stored with a port nothing listens
 * on, and phone describes the hub's own client so that devices can address it. Refusals arrive as
 * PeerCodedException and are compared as code plus message. Screen text that appears
 * asynchronously is awaited with Waits.eventually.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quanetec.phonebridge.MainActivity;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/**
 * Without a Pro licence: one awake device, 15 received clips a month, no introductions and no
 * relay. Two devices (PeerClients of their own) are paired with the phone and talk to its server.
 */
@RunWith(RobolectricTestRunner.class)
public class FreePlanTest {
    private Screen screen;
    private AppViewModel hub;
    private PeerClient desk;
    private PeerClient laptop;
    private Peer phone;

    /**
     * Builds a device with a fresh state holding only a name and default settings; peer() copies
     * its idHash and publicId into the phone's record of it.
     */
    private static PeerClient device(String name) {
        return new PeerClient(new AppState(null, name, new LinkedHashMap(), new SyncSettings(), new ArrayList(), new ArrayList()));
    }

    private static Peer peer(PeerClient device, String name, int port) {
        // clip and files are on, shots off, seen is now, and lastAddr, pro and by are null.
        return new Peer(device.idHash, device.publicId, name, "windows", port, new ArrayList(Arrays.asList("127.0.0.1")),
                true, true, false, System.currentTimeMillis(), null, null, null);
    }

    @Before
    public void start() throws Exception {
        // setup() drives the activity through resume; idling the main looper lets the posted work
        // finish before AppViewModel.instance is read.
        Activity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowLooper.idleMainLooper();
        hub = AppViewModel.instance;
        screen = Screen.of(activity);
        screen.click("Start");
        int closed;
        // Binding port 0 takes a free port, and closing it at once leaves a port with no listener,
        // so any connection the phone makes to either device fails.
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        desk = device("Desk");
        laptop = device("Laptop");
        // Desk comes first, so it is the awake one; neither listens (their port is closed).
        hub.update(new StateReducer(1, Arrays.asList(peer(desk, "Desk", closed), peer(laptop, "Laptop", closed))));
        ShadowLooper.idleMainLooper();
        // Points at the hub's client port on localhost, so sendMessage reaches the running server.
        phone = new Peer(hub.client.idHash, hub.client.publicId, "Phone", "android", hub.client.port,
                new ArrayList(Arrays.asList("127.0.0.1")), true, true, false, 0L, null, null, null);
    }

    private boolean shows(String text) throws InterruptedException {
        // Retries until the text appears, for screen updates that land after the reply.
        return Waits.eventually(() -> screen.has(text));
    }

    private JSONObject clip(PeerClient from, String text) throws Exception {
        JSONObject clip = new JSONObject().put("type", "clip").put("kind", "text").put("text", text).put("h", "h-" + text)
                .put("t", System.currentTimeMillis());
        // getFirst takes the reply object from the returned pair; a refusal is thrown as
        // PeerCodedException instead.
        return (JSONObject) from.sendMessage(phone, clip).getFirst();
    }

    private static String refusal(Exception e) {
        // For example, code 402 with message free-asleep gives "402 free-asleep"; any other
        // exception type fails the cast.
        return ((PeerCodedException) e).code + " " + e.getMessage();
    }

    @Test
    public void useThisOneWakesTheAsleepDeviceAndPutsTheOtherToSleep() throws Exception {
        // Desk was listed first, so it is the awake device and its clip is accepted.
        assertTrue(clip(desk, "one").optBoolean("ok"));
        try {
            clip(laptop, "two");
            throw new AssertionError("an asleep device's clip was taken");
        } catch (PeerCodedException e) {
            assertEquals("402 free-asleep", refusal(e));
        }
        assertTrue(screen.print(), screen.has("Asleep: free plan"));
        // Switching records the laptop under pbActive and leaves the desk asleep, which the next
        // clips check from both sides.
        screen.click("Use this one");
        assertEquals(laptop.idHash, hub.prefs.getString("pbActive", null));
        assertTrue(clip(laptop, "three").optBoolean("ok"));
        try {
            clip(desk, "four");
            throw new AssertionError("an asleep device's clip was taken");
        } catch (PeerCodedException e) {
            assertEquals("402 free-asleep", refusal(e));
        }
        // Only one and three were accepted; three, the later of the two, is at index 0.
        assertEquals("three", ((ClipItem) hub.state.history.get(0)).text);
    }

    @Test
    public void theSixteenthClipOfTheMonthIsRefusedWithANotice() throws Exception {
        // Fifteen accepted clips use up the month's allowance exactly.
        for (int i = 1; i <= 15; i++) {
            assertTrue(clip(desk, "clip " + i).optBoolean("ok"));
        }
        try {
            clip(desk, "clip 16");
            throw new AssertionError("the 16th clip was taken");
        } catch (PeerCodedException e) {
            assertEquals("402 free-month", refusal(e));
        }
        assertTrue(shows(PairingCrypto.freeLimitMessage()));
        // The counter stays at 15, so the refused clip was not counted.
        assertEquals(15, hub.prefs.getInt("pbMonthN", 0));
    }

    @Test
    public void introductionsAndLinkAllNeedAValidCertificate() throws Exception {
        // A key alone does not unlock linking, as the next assertion shows.
        hub.setPro("ABCDEF-GHJKMN-PQRSTV-WXYZ01", null);
        ShadowLooper.idleMainLooper();
        assertFalse(screen.print(), screen.has("Link all connected devices to each other"));
        // Unsigned certificates: one expired, one naming another holder.
        String expired = cert(new JSONObject().put("p", desk.idHash).put("nbf", 0L).put("exp", 1000L));
        String foreign = cert(new JSONObject().put("p", laptop.idHash).put("nbf", 0L).put("exp", Long.MAX_VALUE));
        PeerClient other = device("Other");
        JSONArray offered = new JSONArray().put(new JSONObject().put("id", other.idHash).put("pub", other.publicId)
                .put("name", "Other").put("platform", "linux").put("port", 47900));
        // Each certificate is tried on two paths: an intro is refused with reason not-pro, and a
        // hello carrying it leaves the desk's stored pro null.
        for (String cert : new String[]{expired, foreign}) {
            JSONObject reply = (JSONObject) desk.sendMessage(phone,
                    new JSONObject().put("type", "intro").put("pro", cert).put("peers", offered)).getFirst();
            assertEquals("not-pro", reply.optString("reason"));
            desk.sendMessage(phone, new JSONObject().put("type", "hello").put("name", "Desk").put("pro", cert));
            assertNull(((Peer) hub.state.peers.get(desk.idHash)).pro);
        }
        // Still only the desk and the laptop, so the offered Other peer was not added.
        assertEquals(2, hub.state.peers.size());
    }

    private static String cert(JSONObject payload) {
        // The payload in base64url, a dot, then 64 random bytes where a signature would go, so
        // none of these certificates can check out.
        return PairingCrypto.encodeBase64Url(payload.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + PairingCrypto.encodeBase64Url(PairingCrypto.randomBytes(64));
    }

    @Test
    public void withoutProNothingGoesThroughTheRelay() throws Exception {
        hub.setPro("ABCDEF-GHJKMN-PQRSTV-WXYZ01", null);
        // Waiting items: the pull asks both devices, neither answers, and the relay is not polled.
        screen.refresh();
        assertTrue(screen.print(), shows("No device answered."));
        // A nextPollAt of 0 shows that no relay poll was scheduled.
        assertEquals(0L, hub.nextPollAt);
        // Registration is skipped without a valid own pass.
        hub.lastRegBoxes = "before";
        // Kind 29 runs registration; the empty lastRegBoxes afterwards shows it was skipped.
        new ActionTask(hub, 29).run();
        assertEquals("", hub.lastRegBoxes);
        // A file to an offline device fails after the direct tries instead of going to the relay.
        File file = new File(hub.app.getCacheDir(), "note.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        screen.click("Files");
        screen.click("Send files");
        screen.click("Desk Windows");
        screen.deliverUris(Uri.fromFile(file));
        String status = "active";
        // Checks every 100 ms for up to 30 seconds until the first transfer leaves the active
        // state.
        for (int i = 0; i < 300 && status.equals("active"); i++) {
            Thread.sleep(100);
            status = ((TransferRecord) hub.state.transfers.get(0)).status;
        }
        // The only device is offline, so the transfer ends as failed instead of staying active.
        assertEquals("failed", status);
    }
}
