/*
 * Checks what App.onCreate leaves behind: a state file holding the identity, and a local HTTP
 * server on 127.0.0.1. Tests talk to the server over raw sockets through http, so status lines and
 * malformed requests are seen exactly as sent.
 */
package com.quanetec.phonebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.bridge.AppViewModel;
import app.bridge.StateStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App.onCreate makes or reads the identity and serves the local server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** Sends one raw HTTP request and returns the whole response as text. */
    static String http(int port, String request) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            OutputStream out = socket.getOutputStream();
            out.write(request.getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads until read returns -1 at end of stream, so the server must close the
            // connection after answering or this loop keeps waiting.
            for (int n; (n = in.read(buf)) > 0; ) {
                all.write(buf, 0, n);
            }
            return all.toString("UTF-8");
        }
    }

    @Test
    public void firstStartMakesAnIdentityThatTheNextStartReads() throws Exception {
        AppViewModel first = AppViewModel.instance;
        assertTrue(new File(StateStore.dir, "state.json").exists());
        // A second hub built on the same app reads the saved state instead of making a new
        // identity, so its key and id hash match the first.
        AppViewModel second = new AppViewModel((App) RuntimeEnvironment.getApplication());
        assertEquals(first.state.privateKey, second.state.privateKey);
        assertEquals(first.client.idHash, second.client.idHash);
        // The second hub is expected to take the port one above the first.
        assertEquals(first.client.port + 1, second.client.port);
    }

    @Test
    public void infoAnswersWithThisDevice() throws Exception {
        AppViewModel hub = AppViewModel.instance;
        int port = hub.client.port;
        // The port must lie in the window 47900 to 47920 and match the port the info body reports.
        assertTrue(port >= 47900 && port <= 47920);
        String response = http(port, "GET /pb/info HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n");
        assertTrue(response, response.startsWith("HTTP/1.1 200"));
        JSONObject info = new JSONObject(response.substring(response.indexOf("\r\n\r\n") + 4));
        assertEquals(hub.client.idHash, info.getString("id"));
        assertEquals(hub.client.publicId, info.getString("pub"));
        assertEquals(hub.state.name, info.getString("name"));
        assertEquals("android", info.getString("platform"));
        assertEquals(port, info.getInt("port"));
    }

    @Test
    public void unknownRoutesAndMalformedRequestsGetErrors() throws Exception {
        int port = AppViewModel.instance.client.port;
        String unknown = http(port, "GET /nothing HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n");
        assertTrue(unknown, unknown.startsWith("HTTP/1.1 404"));
        // "zz" is not a hexadecimal chunk size, so the body cannot be read and the answer is 400.
        String badChunk = http(port, "POST /pb/pair HTTP/1.1\r\nTransfer-Encoding: chunked\r\n\r\nzz\r\n");
        assertTrue(badChunk, badChunk.startsWith("HTTP/1.1 400"));
        // 99999999999 is past the int range; only the presence of 413 anywhere in the response is
        // checked, not its place on the status line.
        String tooBig = http(port, "POST /pb/pair HTTP/1.1\r\nContent-Length: 99999999999\r\n\r\n");
        assertNotEquals(-1, tooBig.indexOf("413"));
    }
}
