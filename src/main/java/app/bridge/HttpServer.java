/*
 * Serves one HTTP/1.1 request per connection and writes every response with Connection: close. It
 * parses the request line and headers, then either buffers the body in memory or passes it on as a
 * stream, as the policy decides for the path. The route handler maps the request to a response.
 * Input is bounded: 83886080 bytes (80 MiB) for buffered bodies and for draining, 16384 header
 * characters, 64 headers, and 16 connections through the slots semaphore. The accept loop acquires
 * a slot and the connection task releases it. Malformed or oversized input gets 400 or 413, and
 * handler exceptions get 500.
 */
package app.bridge;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

public final class HttpServer {
    public final RouteHandler handler;
    public final SwitchFunction policy;
    public ServerSocket serverSocket;
    public int port;
    /**
     * Shared by the accept loop and the connection threads; each permit stands for one connection
     * in progress.
     */
    public final Semaphore slots = new Semaphore(16);

    /**
     * Chunked transfer encoding takes precedence over Content-Length. A missing or non-numeric
     * length gives an empty body, and a negative one throws, which handleConnection answers with
     * 400.
     */
    public static InputStream openBody(BufferedInputStream input, HashMap map) throws IOException {
        long longValue;
        String transferEncoding = (String) map.get("transfer-encoding");
        if (transferEncoding != null && transferEncoding.equalsIgnoreCase("chunked")) {
            return new ChunkedInputStream(input);
        }
        String contentLengthHeader = (String) map.get("content-length");
        Long contentLength;
        if (contentLengthHeader == null || (contentLength = StringsKt.toLongOrNull(contentLengthHeader)) == null) {
            longValue = 0L;
        } else {
            longValue = contentLength;
        }
        if (longValue < 0) {
            throw new IOException("length");
        }
        return new LimitedInputStream(input, longValue);
    }

    /**
     * Content-Length is taken from the response as given, not counted from the body, so a callback
     * must write exactly that many bytes. For a 404 with type text/plain, no extra headers and
     * length 9, the head is "HTTP/1.1 404 Not Found", "Content-Type: text/plain", "Content-Length:
     * 9", "Connection: close", then a blank line.
     */
    public static void writeResponse(OutputStream outputStream, HttpResponse httpResponse) throws IOException {
        String reason;
        switch (httpResponse.status) {
            case 200:
                reason = "OK";
                break;
            case 206:
                reason = "Partial Content";
                break;
            case 400:
                reason = "Bad Request";
                break;
            case 402:
                reason = "Payment Required";
                break;
            case 403:
                reason = "Forbidden";
                break;
            case 404:
                reason = "Not Found";
                break;
            case 409:
                reason = "Conflict";
                break;
            case 411:
                reason = "Length Required";
                break;
            case 413:
                reason = "Too Large";
                break;
            case 415:
                reason = "Unsupported Media Type";
                break;
            case 416:
                reason = "Range Not Satisfiable";
                break;
            case 500:
                reason = "Internal Server Error";
                break;
            case 503:
                reason = "Service Unavailable";
                break;
            case 507:
                reason = "Insufficient Storage";
                break;
            // Any status not listed still gets a well-formed status line with the phrase "Error".
            default:
                reason = "Error";
                break;
        }
        StringBuilder sb = new StringBuilder("HTTP/1.1 " + httpResponse.status + " " + reason + "\r\n");
        String contentType = httpResponse.contentType;
        if (contentType != null) {
            sb.append("Content-Type: " + contentType + "\r\n");
        }
        for (Map.Entry entry : (Set<Map.Entry>) httpResponse.headers.entrySet()) {
            sb.append(((String) entry.getKey()) + ": " + ((String) entry.getValue()) + "\r\n");
        }
        String head = sb.append("Content-Length: " + httpResponse.contentLength + "\r\nConnection: close\r\n\r\n").toString();
        byte[] bytes = head.getBytes(Charsets.UTF_8);
        outputStream.write(bytes);
        Function1 consumer = httpResponse.callback;
        // A callback writes the body itself to the socket stream; otherwise the stored body array
        // is written.
        if (consumer != null) {
            consumer.invoke(outputStream);
        } else {
            outputStream.write(httpResponse.body);
        }
        outputStream.flush();
    }

    public HttpServer(RouteHandler routeHandler, SwitchFunction switchFunction) {
        this.handler = routeHandler;
        this.policy = switchFunction;
    }

    /**
     * Reads exactly one request. An early return without a response lets the caller close the
     * socket. Every Throwable is rethrown unchecked, for the connection task to swallow.
     */
    public final void handleConnection(Socket socket) {
        try {
            // A 30 second read timeout stops a stalled client from holding a slot indefinitely.
            socket.setSoTimeout(30000);
            InputStream inputStream = socket.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 65536);
            String requestLine = LineReader.readLine(bufferedInputStream);
            if (requestLine == null) {
                return;
            }
            List requestParts = StringsKt.split(requestLine, new char[]{' '}, false, 0);
            // A request line needs at least a method and a path; otherwise the connection is
            // dropped without a response.
            if (requestParts.size() < 2) {
                return;
            }
            OutputStream outputStream = socket.getOutputStream();
            HashMap map = new HashMap();
            int headerBytes = 0;
            while (true) {
                String headerLine = LineReader.readLine(bufferedInputStream);
                if (headerLine == null) {
                    return;
                }
                if (headerLine.length() == 0) {
                    // streamed requests get the body as a stream instead of a buffered array
                    boolean streaming = ((Boolean) this.policy.invoke(requestParts.get(1))).booleanValue();
                    // Only buffered requests are refused up front by their declared length. This
                    // check runs before 100 Continue is sent, so a rejected client is not asked to
                    // upload its body.
                    if (!streaming) {
                        String contentLengthHeader = (String) map.get("content-length");
                        Long contentLength;
                        long longValue = (contentLengthHeader == null || (contentLength = StringsKt.toLongOrNull(contentLengthHeader)) == null) ? 0L : contentLength;
                        if (longValue > 83886080) {
                            writeResponse(outputStream, new HttpResponse(413, null, null, null, 0L, null, 62));
                            return;
                        }
                    }
                    String expectHeader = (String) map.get("expect");
                    if (expectHeader != null ? expectHeader.equalsIgnoreCase("100-continue") : false) {
                        byte[] bytes = "HTTP/1.1 100 Continue\r\n\r\n".getBytes(Charsets.UTF_8);
                        outputStream.write(bytes);
                        outputStream.flush();
                    }
                    InputStream body;
                    try {
                        body = openBody(bufferedInputStream, map);
                    } catch (IOException unused2) {
                        // A negative Content-Length from openBody ends here as 400.
                        writeResponse(outputStream, new HttpResponse(400, null, null, null, 0L, null, 62));
                        return;
                    }
                    String hostAddress = socket.getInetAddress().getHostAddress();
                    if (hostAddress == null) {
                        hostAddress = "";
                    }
                    HttpRequest httpRequest;
                    try {
                        // Streamed requests get an empty byte array plus the open body stream,
                        // which the handler reads itself.
                        if (streaming) {
                            httpRequest = new HttpRequest((String) requestParts.get(0), (String) requestParts.get(1), map, new byte[0], hostAddress, body);
                        } else {
                            String method = (String) requestParts.get(0);
                            String path = (String) requestParts.get(1);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[65536];
                            while (true) {
                                int read = body.read(buffer);
                                if (read < 0) {
                                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                                    httpRequest = new HttpRequest(method, path, map, byteArray, hostAddress, null);
                                    break;
                                } else if (byteArrayOutputStream.size() + read > 83886080) {
                                    throw new IOException("too big");
                                } else {
                                    byteArrayOutputStream.write(buffer, 0, read);
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Only the "too big" message maps to 413; any other read failure, such as
                        // a read timeout, becomes 400.
                        writeResponse(outputStream, new HttpResponse(Intrinsics.areEqual(e.getMessage(), "too big") ? 413 : 400, null, null, null, 0L, null, 62));
                        return;
                    }
                    HttpResponse httpResponse;
                    try {
                        // Exceptions from the handler are logged and answered with 500; Throwables
                        // that are not Exceptions propagate instead.
                        httpResponse = (HttpResponse) this.handler.invoke(httpRequest);
                    } catch (Exception e) {
                        Log.w("PB", "handler", e);
                        httpResponse = new HttpResponse(500, null, null, null, 0L, null, 62);
                    }
                    String logMethod = (String) requestParts.get(0);
                    // masks the matched part of the path before logging
                    String logPath = LineReader.routePattern.replace((CharSequence) requestParts.get(1), "/r/-");
                    // The log uses the client's own x-pb-from value when present, else the socket
                    // address.
                    String sender = (String) map.get("x-pb-from");
                    if (sender == null) {
                        sender = hostAddress;
                    }
                    Log.i("PB", logMethod + " " + logPath + " from=" + sender + " -> " + httpResponse.status);
                    if (streaming) {
                        // drain what the handler left unread, up to the size limit
                        try {
                            byte[] drainBuffer = new byte[65536];
                            // Stops after 83886080 bytes even if the body goes on, so one long
                            // stream cannot keep the thread reading indefinitely.
                            long remaining = 83886080;
                            while (remaining > 0) {
                                int read = body.read(drainBuffer);
                                if (read < 0) {
                                    break;
                                }
                                remaining -= read;
                            }
                        } catch (IOException unused) {
                        }
                    }
                    writeResponse(outputStream, httpResponse);
                    return;
                } else {
                    headerBytes += headerLine.length();
                    // Header size is the sum of header line lengths; past 16384 characters, or
                    // with 64 headers already stored, the request gets 400.
                    if (headerBytes > 16384 || map.size() >= 64) {
                        writeResponse(outputStream, new HttpResponse(400, null, null, null, 0L, null, 62));
                        return;
                    }
                    int colon = headerLine.indexOf(':');
                    // Lines with no colon, or starting with one, are ignored. Names are trimmed
                    // and lower-cased with the root locale, and a repeated name overwrites the
                    // earlier value.
                    if (colon > 0) {
                        String rawName = headerLine.substring(0, colon);
                        String trimmedName = StringsKt.trim(rawName).toString();
                        Locale locale = Locale.ROOT;
                        String lowerCase = trimmedName.toLowerCase(locale);
                        String rawValue = headerLine.substring(colon + 1);
                        map.put(lowerCase, StringsKt.trim(rawValue).toString());
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass as unchecked; the RuntimeException
        // return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
