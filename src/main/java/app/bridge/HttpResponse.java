/*
 * An immutable HTTP response that holds the status, body, content type, headers, content length
 * and an optional callback. The constructor takes a bit mask that swaps individual arguments for
 * defaults before the fields are assigned.
 */
package app.bridge;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HttpResponse {
    public final int status;
    public final byte[] body;
    public final String contentType;
    public final Map headers;
    public final Function1 callback;
    public final long contentLength;

    public HttpResponse(
        int status, byte[] body, String contentType, Map headers,
        long contentLength, Function1 callback, int mask) {
        // Each set bit of mask replaces the matching argument with its default.
        byte[] data = (mask & 2) != 0 ? new byte[0] : body;
        String ctype = (mask & 4) != 0 ? "application/octet-stream" : contentType;
        Map hdrs = (mask & 8) != 0 ? MapsKt.emptyMap() : headers;
        // The default length is taken from the already resolved body. For example, mask 18 (bits 2
        // and 16) gives an empty body and a contentLength of 0, while mask 16 alone uses
        // body.length.
        long cl = (mask & 16) != 0 ? (long) data.length : contentLength;
        Intrinsics.checkNotNullParameter(data, "body");
        Intrinsics.checkNotNullParameter(hdrs, "headers");
        // Bit 32 forces a null callback, so the callback field can be null whether or not a
        // callback was passed.
        Function1 cb = (mask & 32) != 0 ? null : callback;
        // No mask bit covers status, so the status argument is always stored as given.
        this.status = status;
        this.body = data;
        this.contentType = ctype;
        this.headers = hdrs;
        this.contentLength = cl;
        this.callback = cb;
    }
}
