// Stand-in for the outside licence (key) server that PairingCrypto.postToServer calls
// (activate, deactivate, check, move/start, move/claim). There is no Pro key anywhere, so this
// stand-in refuses every call, the way the real server answers an unknown key or move code.
// It listens on 127.0.0.1 only; the app finds it through the pb.licence.url setting.
package licence;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicenceServer {
    private LicenceServer() {
    }

    /** Starts the server on 127.0.0.1:port; returns null when the port is taken (one already runs). */
    public static HttpServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", exchange -> {
                try (InputStream body = exchange.getRequestBody()) {
                    body.readAllBytes();
                }
                String code = exchange.getRequestURI().getPath().endsWith("/move/claim") ? "bad-code" : "bad-key";
                byte[] reply = ("{\"ok\":false,\"code\":\"" + code + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(403, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            });
            server.start();
            return server;
        } catch (IOException taken) {
            return null;
        }
    }

    /** Starts it on the port of pb.licence.url (default 47990). */
    public static HttpServer startFromSetting() {
        String url = System.getProperty("pb.licence.url", "http://127.0.0.1:47990");
        return start(java.net.URI.create(url).getPort());
    }
}
