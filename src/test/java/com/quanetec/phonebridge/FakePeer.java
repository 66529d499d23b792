/*
 * Runs a paired device on a loopback port. The constructor binds the socket, builds a Peer that
 * points at it, derives the shared key from the hub's client and starts a daemon thread on run.
 * run handles one plain HTTP request per connection and decrypts bodies posted to /pb/msg into a
 * queue. The test thread reads that queue through next. paired does the same and also puts the
 * device into the hub's state.
 */
package com.quanetec.phonebridge;

import app.bridge.AppViewModel;
import app.bridge.PairingCrypto;
import app.bridge.Peer;
import app.bridge.PeerClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * A paired device on 127.0.0.1 for the screen tests. It keeps the messages this phone sends to its
 * /pb/msg and answers every request with a sealed {ok, done}. It holds this phone's own public key,
 * so both ends seal with the same shared key.
 */
final class FakePeer implements Runnable {
    /**
     * This is the Peer handed to the hub, so the phone dials this server.
     */
    final Peer peer;
    private final ServerSocket server;
    /**
     * The key derived from the phone's client for this id; it both opens posted messages and seals
     * every reply.
     */
    private final byte[] shared;
    /**
     * The server thread fills this queue and next drains it on the test thread; the blocking queue
     * hands messages between the two.
     */
    private final BlockingQueue<JSONObject> messages = new LinkedBlockingQueue<>();

    /** A fake device called Laptop that the phone has already paired with. */
    static FakePeer paired() throws Exception {
        FakePeer device = new FakePeer("Laptop");
        AppViewModel.instance.update(new app.bridge.StateReducer(1, java.util.Collections.singletonList(device.peer)));
        return device;
    }

    FakePeer(String name) throws Exception {
        AppViewModel hub = AppViewModel.instance;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        // Port 0 asks the system for any free port, with a backlog of 50, bound to loopback only.
        ServerSocket socket = new ServerSocket(0, 50, loopback);
        // The app's own ports stay free for the app.
        while (socket.getLocalPort() >= 47900 && socket.getLocalPort() <= 47920) {
            // The new socket is opened while the old one still holds its port, so the same port
            // cannot be handed out again on the next try.
            ServerSocket next = new ServerSocket(0, 50, loopback);
            socket.close();
            socket = next;
        }
        server = socket;
        String id = PairingCrypto.encodeBase64Url(PairingCrypto.randomBytes(12));
        peer = new Peer(id, hub.client.publicId, name, "windows", server.getLocalPort(), Collections.singletonList("127.0.0.1"), true, true, true,
                System.currentTimeMillis(), null, null, null);
        // The phone's own public key is passed as the peer's key, so the phone arrives at this
        // same key when it seals for this peer.
        shared = hub.client.sharedSecret(id, hub.client.publicId);
        Thread thread = new Thread(this, "fake-peer");
        // A daemon thread, so the endless server loop does not keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
    }

    /** The next message of this type sent to the device within five seconds (others are passed over), or null. */
    JSONObject next(String type) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // The remaining time is worked out again on every pass, so messages of other types that
        // are skipped do not stretch the five-second limit.
        for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
            JSONObject message = messages.poll(left, TimeUnit.MILLISECONDS);
            if (message != null && type.equals(message.optString("type"))) {
                return message;
            }
        }
        return null;
    }

    @Override
    public void run() {
        while (true) {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                // The path is the second word of the request line; for example "POST /pb/msg
                // HTTP/1.1" gives /pb/msg.
                String path = line(in).split(" ")[1];
                int length = 0;
                // Headers end at the first empty line. Only Content-Length is used, and without it
                // the body is read as empty.
                for (String header; !(header = line(in)).isEmpty(); ) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        // 15 is the length of "content-length:", so the rest of the header is the
                        // number.
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                // Keeps reading until length bytes have arrived or the stream ends early.
                for (int at = 0, n; at < length && (n = in.read(body, at, length - at)) > 0; at += n) {
                }
                // Only message posts are queued; requests to any other path still get the same
                // sealed reply.
                if (path.equals("/pb/msg")) {
                    messages.add(new JSONObject(new String(PairingCrypto.open(shared, body, ""), StandardCharsets.UTF_8)));
                }
                byte[] reply = PeerClient.sealMessage(shared, new JSONObject().put("ok", true).put("done", true));
                OutputStream out = socket.getOutputStream();
                // Connection: close, together with try-with-resources closing the socket, makes
                // each connection carry exactly one request.
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + reply.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(reply);
                out.flush();
            } catch (Exception stop) {
                if (server.isClosed()) {
                    return;
                }
            }
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads one byte at a time so the body stays unread in the stream after the headers.
        // Carriage returns are dropped, so CRLF and LF line ends both work, and an early end of
        // stream throws.
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                throw new IOException("closed");
            }
            if (b != '\r') {
                bytes.write(b);
            }
        }
        return bytes.toString("UTF-8");
    }
}
