/*
 * Holds the parts of one HTTP request: method, path, header map, body bytes, the remote address
 * and an input stream for the body, each stored as passed to the constructor.
 */
package app.bridge;

import java.io.InputStream;
import java.util.HashMap;

public final class HttpRequest {
    public final String method;
    public final String path;
    public final HashMap headers;
    public final byte[] body;
    public final String remoteAddress;
    public final InputStream bodyStream;

    public HttpRequest(String method, String path, HashMap headers, byte[] body, String remoteAddress, InputStream bodyStream) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.remoteAddress = remoteAddress;
        this.bodyStream = bodyStream;
    }
}
