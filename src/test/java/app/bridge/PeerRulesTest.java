/*
 * Tests the app's own peer server from the other side: a second PeerClient named Desk is made in
 * the test, entered into the app state as a paired peer, and sends sealed messages and file frames
 * to the app's server on 127.0.0.1. phone is a Peer built from hub.client's id, public id and
 * port, so Desk can seal for it and reach it, while Desk's own listed port has nothing listening.
 * Files the app receives land in a Robolectric MediaStoreProvider registered under the "media"
 * authority. Each test checks replies, refusal codes, AppViewModel state, the clipboard or the
 * stored file.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import com.quanetec.phonebridge.MainActivity;

import device.MediaStoreProvider;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/**
 * The rules the phone's local server applies to a paired device (a PeerClient of its own, as the
 * other side): what it takes, what it refuses, what it keeps for later, and resuming a file.
 */
@RunWith(RobolectricTestRunner.class)
public class PeerRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppViewModel hub;
    private PeerClient desk;
    private Peer phone;
    private MediaStoreProvider media;

    /**
     * Builds a PeerClient over a new AppState with empty maps and lists, so it starts with no
     * peers of its own.
     */
    private static PeerClient device(String name) {
        return new PeerClient(new AppState(null, name, new LinkedHashMap(), new SyncSettings(), new ArrayList(), new ArrayList()));
    }

    @Before
    public void start() throws Exception {
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        hub = AppViewModel.instance;
        desk = device("Desk");
        // Desk's listed port is one the OS handed out and that was closed at once, so the app's
        // calls back to Desk fail; aClipTheDeskMissedComesWithItsNextHello relies on that failure.
        int closed;
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        hub.update(new StateReducer(1, Arrays.asList(new Peer(desk.idHash, desk.publicId, "Desk", "windows", closed,
                new ArrayList(Arrays.asList("127.0.0.1")), true, true, false, System.currentTimeMillis(), null, null, null))));
        ShadowLooper.idleMainLooper();
        // Mirrors the app's own identity and port so Desk's sealed messages are addressed to, and
        // reach, the app's server.
        phone = new Peer(hub.client.idHash, hub.client.publicId, "Phone", "android", hub.client.port,
                new ArrayList(Arrays.asList("127.0.0.1")), true, true, false, 0L, null, null, null);
    }

    private JSONObject send(PeerClient from, JSONObject message) throws Exception {
        // The reply JSON is the first part of what sendMessage returns.
        return (JSONObject) from.sendMessage(phone, message).getFirst();
    }

    private JSONObject clip(String text) throws Exception {
        // Each clip carries a hash field "h-" plus its text and the current time as t.
        return send(desk, new JSONObject().put("type", "clip").put("kind", "text").put("text", text).put("h", "h-" + text)
                .put("t", System.currentTimeMillis()));
    }

    /**
     * Gives "code message" for a PeerCodedException and just the message for any other failure, so
     * the asserts read as one string; a send that succeeds fails the test.
     */
    private static String refusal(PeerClient from, Peer to, JSONObject message) {
        try {
            from.sendMessage(to, message);
        } catch (Exception e) {
            return e instanceof PeerCodedException ? ((PeerCodedException) e).code + " " + e.getMessage() : e.getMessage();
        }
        throw new AssertionError("not refused");
    }

    @Test
    public void clipsFollowForegroundFlagsAndPause() throws Exception {
        // With no activity built yet the server answers 503 to a clip, so clips are taken only
        // once the app has been shown.
        assertEquals("503 HTTP 503", refusal(desk, phone, new JSONObject().put("type", "clip").put("kind", "text").put("text", "x")));
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        assertTrue(clip("from the desk").getBoolean("ok"));
        // The clip reaches history asynchronously, so the test waits before reading entry 0 and
        // its sender "Desk".
        assertTrue(Waits.eventually(() -> !hub.state.history.isEmpty()));
        ClipItem got = (ClipItem) hub.state.history.get(0);
        assertEquals("from the desk", got.text);
        assertEquals("Desk", got.from);
        ClipboardManager clipboard = hub.app.getSystemService(ClipboardManager.class);
        assertTrue(Waits.eventually(() -> clipboard.hasPrimaryClip()
                && "from the desk".equals(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()))));

        // Turning Desk's clip flag off makes the server reply with reason "off" instead of taking
        // the clip.
        AppViewModel.setPeerFlags(hub, desk.idHash, false, null, null, 12);
        assertEquals("off", clip("while clips are off").optString("reason"));
        AppViewModel.setPeerFlags(hub, desk.idHash, true, null, null, 12);
        hub.update(new StateReducer(4, new ToggleCopy(0, true)));
        assertEquals("off", clip("while paused").optString("reason"));
        assertEquals(1, hub.state.history.size());
    }

    @Test
    public void aClipTheDeskMissedComesWithItsNextHello() throws Exception {
        Screen screen = Screen.of(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
        // Sending fails because Desk's port is closed, so the clip is kept in hub.missed under
        // Desk's idHash.
        hub.app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "while you were away"));
        screen.click("Send clipboard now");
        assertTrue(Waits.eventually(() -> hub.missed.containsKey(desk.idHash)));
        // A hello with pull true gets the kept clip back in its reply's clip field.
        JSONObject reply = send(desk, new JSONObject().put("type", "hello").put("name", "Desk").put("platform", "windows")
                .put("port", 1).put("pull", true));
        assertEquals("while you were away", reply.getJSONObject("clip").getString("text"));
    }

    @Test
    public void aBrokenFileTransferResumesFromTheBytesAlreadyHeld() throws Exception {
        File file = tmp.newFile("big.bin");
        // 2,500,000 bytes from a fixed seed: more than two 1,048,576-byte chunks, and the same
        // bytes on every run.
        byte[] content = new byte[2500000];
        new Random(7).nextBytes(content);
        Files.write(file.toPath(), content);
        // The fingerprint is the transfer id, which names both the partial file and the status
        // query.
        String tid = desk.fileFingerprint(file);
        JSONObject status = new JSONObject().put("type", "file-status").put("tid", tid).put("rel", "big.bin").put("size", content.length);

        // With Desk's file flag off the status request is refused with 403; it is turned back on
        // before the upload.
        AppViewModel.setPeerFlags(hub, desk.idHash, null, false, null, 10);
        assertEquals("403 HTTP 403", refusal(desk, phone, status));
        AppViewModel.setPeerFlags(hub, desk.idHash, null, true, null, 10);

        // The first megabyte arrives, then the connection breaks off.
        byte[] shared = desk.sharedSecret(phone.id, phone.pub);
        // The first 1,048,576 bytes are sealed with the shared secret and the label tid + ":0",
        // the offset this chunk starts at.
        byte[] sealed = PairingCrypto.seal(shared, Arrays.copyOf(content, 1048576), tid + ":0");
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        // One frame is a 4-byte big-endian length from writeInt followed by the sealed bytes; only
        // one frame is sent, so the body ends after the first megabyte.
        new DataOutputStream(frames).writeInt(sealed.length);
        frames.write(sealed);
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + phone.port + "/pb/file").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("x-pb-from", desk.idHash);
        // The transfer's metadata travels sealed and base64url-encoded in the x-pb-meta header,
        // with off 0 matching the frame's label.
        post.setRequestProperty("x-pb-meta", PairingCrypto.encodeBase64Url(PeerClient.sealMessage(shared,
                new JSONObject().put("tid", tid).put("rel", "big.bin").put("size", content.length).put("off", 0))));
        try (OutputStream out = post.getOutputStream()) {
            out.write(frames.toByteArray());
        }
        assertEquals(200, post.getResponseCode());
        // After the short body the status reports have = 1,048,576, so the server kept the
        // received chunk.
        assertEquals(1048576, send(desk, status).getLong("have"));

        // Desk now sends the whole file while the phone already holds the first chunk; the wait
        // below looks for an incoming transfer record marked "done".
        desk.sendFile(phone, file, "big.bin", false, new TransferRecordSaver(hub, "out-1", phone, file));
        assertTrue(Waits.eventually(() -> {
            for (Object t : hub.state.transfers) {
                if ("in".equals(((TransferRecord) t).dir) && "done".equals(((TransferRecord) t).status)) {
                    return true;
                }
            }
            return false;
        }));
        // The provider's first row gives id, display name and relative path in columns 0, 1 and 2,
        // so the file was saved as big.bin under Download/Phone Bridge.
        Cursor rows = media.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertTrue(rows.moveToFirst());
        assertEquals("big.bin", rows.getString(1));
        assertEquals("Download/Phone Bridge", rows.getString(2));
        // The saved bytes equal all 2,500,000 original bytes, so the held chunk and the rest were
        // joined in order.
        assertArrayEquals(content, Files.readAllBytes(media.fileFor(
                ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, rows.getLong(0))).toPath()));
        // After completion no .pbpart file for this tid is left under StateStore.dir/parts.
        assertFalse(new File(new File(StateStore.dir, "parts"), tid + ".pbpart").exists());
    }

    @Test
    public void strangersReplaysAndWrongOrExpiredCodesAreRefused() throws Exception {
        PeerClient stranger = device("Stranger");
        // A device that never paired is refused with 403 even for a hello.
        assertEquals("403 HTTP 403", refusal(stranger, phone, new JSONObject().put("type", "hello")));

        // The same sealed bytes are posted twice: the first is taken with 200 and the replay gets
        // 400.
        byte[] sealed = PeerClient.sealMessage(desk.sharedSecret(phone.id, phone.pub), new JSONObject().put("type", "hello"));
        assertEquals(200, postMessage(sealed));
        assertEquals(400, postMessage(sealed));

        // Starts pairing so that pairingState holds a PairCode to try against.
        new PairingAction(hub, J.d_2.I(Boolean.TRUE, J.W_2.i), J.d_2.I(null, J.W_2.i)).invoke();
        PairCode code = (PairCode) hub.pairingState.getValue();
        // The character at index 13 is swapped for a different digit, so wrong always differs from
        // the real code: a '7' there becomes '0', and a '0' becomes '1'.
        String wrong = code.code.substring(0, 13) + (code.code.charAt(13) == '0' ? '1' : '0') + code.code.substring(14);
        try {
            stranger.pairWithCode(Arrays.asList("127.0.0.1"), phone.port, wrong);
            fail("a wrong code paired");
        } catch (RoomException e) {
            assertEquals("Wrong code, or that device stopped pairing.", e.getMessage());
        }
        // Same code and port, but the PairCode's last field is set one millisecond before now, and
        // that code is refused with the same text.
        hub.pairingState.setValue(new PairCode(code.label, code.port, code.code, System.currentTimeMillis() - 1));
        try {
            stranger.pairWithCode(Arrays.asList("127.0.0.1"), phone.port, code.code);
            fail("an expired code paired");
        } catch (RoomException e) {
            assertEquals("Wrong code, or that device stopped pairing.", e.getMessage());
        }
        // Neither attempt added a peer; Desk is still the only one.
        assertEquals(1, hub.state.peers.size());
    }

    /**
     * Posts raw sealed bytes to /pb/msg as Desk and returns the status; the body is read from the
     * input or error stream so the exchange completes before the next post.
     */
    private int postMessage(byte[] sealed) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + phone.port + "/pb/msg").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("x-pb-from", desk.idHash);
        try (OutputStream out = post.getOutputStream()) {
            out.write(sealed);
        }
        int code = post.getResponseCode();
        try (InputStream in = code == 200 ? post.getInputStream() : post.getErrorStream()) {
            if (in != null) {
                in.readAllBytes();
            }
        }
        return code;
    }
}
