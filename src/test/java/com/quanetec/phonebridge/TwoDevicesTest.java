/*
 * Robolectric end-to-end tests that run the app on this phone through Screen while a SecondDevice,
 * driven by text commands passed to send(), acts as the other device. start() registers the media
 * provider, builds MainActivity, drains the main looper and clicks Start, so every test begins
 * with hub bound to AppViewModel.instance. Tests pair either through pairedSecondDevice (a typed
 * code) or with the link from pairingQr (scanned or shared). Each test then acts on one side and
 * checks the other: this phone through hub.state and screen text, the second device through the
 * text its send returns. Every cross-device check goes through Waits.eventually, because each side
 * answers in its own time.
 */
package com.quanetec.phonebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import app.bridge.AppViewModel;
import app.bridge.ClipItem;
import app.bridge.TransferRecord;
import app.bridge.Waits;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** This phone and a second instance of the app (another process on 127.0.0.1) pair and swap clips and files. */
@RunWith(RobolectricTestRunner.class)
public class TwoDevicesTest {
    /**
     * JUnit gives each test a fresh folder for the file it sends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Activity activity;
    private Screen screen;
    private AppViewModel hub;

    @Before
    public void start() {
        // Registers device.MediaStoreProvider under the "media" authority before the activity is
        // built, so app code that queries MediaStore reaches it under Robolectric.
        Robolectric.setupContentProvider(device.MediaStoreProvider.class, "media");
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Runs the tasks posted to the main looper during setup, so the first screen is in place
        // before the shared state and the screen are read.
        ShadowLooper.idleMainLooper();
        // The tests read peers, clip history and transfers straight from this shared instance.
        hub = AppViewModel.instance;
        screen = Screen.of(activity);
        screen.click("Start");
    }

    /** Lets both devices run until the second one's screen shows text. */
    private static boolean secondShows(SecondDevice second, String text) throws InterruptedException {
        // Each check sends "wait 0.2" and looks for the text in the reply. A failed send is
        // rethrown unchecked so the lambda needs no checked exception, and a dead second device
        // then surfaces as an error rather than as a false check.
        return Waits.eventually(() -> {
            try {
                return second.send("wait 0.2").contains(text);
            } catch (Exception gone) {
                throw new IllegalStateException(gone);
            }
        });
    }

    private String showCode() {
        screen.click("Pair");
        screen.click("Show a code on this phone Enter it on the other device");
        // The code is the first quoted run of three four-character word groups in the printed
        // screen, e.g. "AB12-CD34-EF56". The assert message prints the whole screen when none is
        // found.
        Matcher code = Pattern.compile("\"(\\w{4}-\\w{4}-\\w{4})\"").matcher(screen.print());
        assertTrue(screen.print(), code.find());
        return code.group(1);
    }

    /** The second device finds this phone nearby and types the code this phone shows. */
    private SecondDevice pairedSecondDevice() throws Exception {
        SecondDevice second = new SecondDevice();
        second.send("click Start");
        // The name "Second" set here is the one the tests later look for on this phone's screen
        // and in "Sent to Second".
        second.send("click Settings");
        second.send("type Name = Second");
        second.send("done Name");
        second.send("click Devices");
        // The code must be on this phone's screen before the second device types it, so showCode
        // runs before the second device looks for this phone.
        String code = showCode();
        // The second device is given this phone's client port to find it nearby, then clicks Pair
        // #2 and types the code into the field labelled XXXX-XXXX-XXXX.
        second.send("nearby " + hub.client.port);
        second.send("click Pair #2");
        second.send("type XXXX-XXXX-XXXX = " + code);
        second.send("click Pair");
        // Pairing counts only when both sides agree: this phone holds exactly one peer and the
        // second device shows "Paired with".
        assertTrue(Waits.eventually(() -> hub.state.peers.size() == 1));
        assertTrue(secondShows(second, "Paired with"));
        return second;
    }

    @Test
    public void pairByTypedCodeThenSendClipsBothWays() throws Exception {
        // try-with-resources closes the second device even when an assert fails.
        try (SecondDevice second = pairedSecondDevice()) {
            assertTrue(Waits.eventually(() -> screen.has("Second")));
            // Pulling down says hello to every device and asks for clips it missed.
            screen.refresh();
            assertTrue(Waits.eventually(() -> screen.has("Nothing new on your devices.")));
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            clipboard.setPrimaryClip(ClipData.newPlainText("", "from the phone"));
            // Sends the text just placed on this phone's clipboard.
            screen.click("Send clipboard now");
            assertTrue(Waits.eventually(() -> screen.has("Sent to Second")));
            second.send("click Clipboard");
            assertTrue(secondShows(second, "from the phone"));

            // The second device copies text to its own clipboard and sends it from its Devices
            // screen. This phone must then have that text at the head of its history (index 0) and
            // on its system clipboard.
            second.send("copy from the second");
            second.send("click Devices");
            second.send("click Send clipboard now");
            assertTrue(Waits.eventually(() -> "from the second".equals(((ClipItem) hub.state.history.get(0)).text)));
            assertEquals("from the second", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        }
    }

    @Test
    public void sendAFileThenTheOtherSideUnpairs() throws Exception {
        try (SecondDevice second = pairedSecondDevice()) {
            File file = tmp.newFile("notes.txt");
            // The text is 29 bytes in UTF-8: 12 + 9 + 8 for its three newline-ended lines, which
            // is the "29 B" the second device must show.
            Files.write(file.toPath(), "three lines\nof notes\nto send\n".getBytes(StandardCharsets.UTF_8));
            screen.click("Files");
            screen.click("Send files");
            screen.deliverUris(Uri.fromFile(file));
            second.send("click Files");
            // The assert message is the second device's last screen text, so a failed wait shows
            // what it displayed instead.
            assertTrue(second.screen, secondShows(second, "notes.txt robolectric · 29 B · done"));
            // This phone's newest transfer record must also reach "done", not just the receiver.
            assertTrue(Waits.eventually(() -> "done".equals(((TransferRecord) hub.state.transfers.get(0)).status)));

            second.send("click Devices");
            second.send("click More");
            // The second device unpairs on its own, and this phone must drop the peer with no
            // action on its side.
            second.send("click Unpair");
            second.send("click Unpair");
            assertTrue(Waits.eventually(() -> hub.state.peers.isEmpty()));
        }
    }

    /** The link this phone's pairing QR code holds, read off the screen as a camera would. */
    private String pairingQr() {
        // showCode is called only to open the pairing screen. Its code is not used here.
        showCode();
        // Takes everything after Image "Pairing QR code" = up to the next double quote in the
        // printed screen.
        Matcher qr = Pattern.compile("Image \"Pairing QR code\" = \"([^\"]+)\"").matcher(screen.print());
        assertTrue(screen.print(), qr.find());
        return qr.group(1);
    }

    @Test
    public void theSecondDeviceScansThisPhonesPairingCode() throws Exception {
        try (SecondDevice second = new SecondDevice()) {
            second.send("click Start");
            String link = pairingQr();
            second.send("click Scan QR code");
            // The link read off this phone's screen is fed to the second device as its scan
            // result.
            second.send("scan " + link);
            assertTrue(Waits.eventually(() -> hub.state.peers.size() == 1));
            assertTrue(secondShows(second, "Paired with"));
            // The toast clears by itself.
            assertFalse(second.send("wait 5").contains("Paired with"));
        }
    }

    @Test
    public void aPairingLinkSharedIntoTheRunningAppPairs() throws Exception {
        try (SecondDevice second = new SecondDevice()) {
            second.send("click Start");
            // ShareActivity hands the link to the MainActivity already open (onNewIntent).
            second.send("share-text " + pairingQr());
            assertTrue(Waits.eventually(() -> hub.state.peers.size() == 1));
            assertTrue(secondShows(second, "Paired with"));
        }
    }

    @Test
    public void aClipSentWhileTheSecondDeviceIsAwayArrivesWhenItReturns() throws Exception {
        try (SecondDevice second = pairedSecondDevice()) {
            second.send("click Clipboard");
            // Sending the second device home before the send is what makes this phone report that
            // no device answered.
            second.send("home");
            activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "sent while away"));
            screen.click("Send clipboard now");
            assertTrue(Waits.eventually(() -> screen.has("No device answered.")));
            // Back in front, it says hello and gets the clip it missed.
            second.send("open");
            assertTrue(second.screen, secondShows(second, "sent while away"));
        }
    }
}
