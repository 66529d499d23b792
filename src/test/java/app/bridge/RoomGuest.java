/*
 * Helpers shared by the room tests, which act as a browser guest over HTTP on 127.0.0.1. start
 * opens a room through the UI and waits for AppViewModel.offer() to be set, until waits on a
 * condition and then drains the main looper, send makes one request and keeps status, connection
 * and body, and upload posts as the fixed guest.
 */
package app.bridge;

import android.content.Intent;

import com.quanetec.phonebridge.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import ui.Screen;

/** Starts a room from the Room tab and calls it on 127.0.0.1 the way a browser guest does. */
final class RoomGuest {
    /**
     * A fixed guest id sent as x-guest, so the room links this guest's uploads back to it when
     * listing.
     */
    static final String GUEST = "testguest01";

    /** One answer of the room: status, headers and body. */
    static final class Reply {
        final int code;
        /**
         * The connection is kept so headers can still be read after the body has been taken.
         */
        final HttpURLConnection connection;
        final byte[] body;

        Reply(int code, HttpURLConnection connection, byte[] body) {
            this.code = code;
            this.connection = connection;
            this.body = body;
        }

        String header(String name) {
            return connection.getHeaderField(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** Launches MainActivity, clicks Room, then "Start room", and waits until the room is open. */
    static Screen start() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Screen screen = Screen.current();
        screen.click("Room");
        screen.click("Start room");
        // A non-null offer means the room is open.
        until(() -> AppViewModel.instance.offer() != null);
        return screen.settle();
    }

    /** Runs the main looper until done holds. */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        Waits.eventually(done);
        // Idling after the wait applies UI updates the server posted, so the screen shows them.
        ShadowLooper.idleMainLooper();
    }

    /** Sends one request; headers come as name, value pairs. */
    static Reply send(String method, String url, byte[] body, String... headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // Headers are taken two at a time as name then value.
        for (int i = 0; i < headers.length; i += 2) {
            connection.setRequestProperty(headers[i], headers[i + 1]);
        }
        if (body != null) {
            connection.setDoOutput(true);
            // Fixed-length streaming sends the body with a Content-Length and without chunking.
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int code = connection.getResponseCode();
        // For statuses of 400 and up HttpURLConnection throws from getInputStream, so the error
        // stream is read instead; when that is null the body is empty.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
        return new Reply(code, connection, bytes);
    }

    /** Uploads bytes as the guest, as the page does. */
    static Reply upload(String link, String type, String encodedName, byte[] bytes) throws IOException {
        return send("POST", link + "/up", bytes, "x-guest", GUEST, "Content-Type", type, "x-name", encodedName);
    }

    private RoomGuest() {
    }
}
