/*
 * Reads text lines from a byte stream one byte at a time, decoding each as ISO-8859-1 so every
 * byte maps to exactly one char. A separate regex matches paths that start with /r/ followed by
 * one segment without slashes or question marks.
 */
package app.bridge;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import kotlin.text.Charsets;
import kotlin.text.Regex;

public abstract class LineReader {
    public static final Regex routePattern = new Regex("^/r/[^/?]+");

    // Reads up to a line feed, dropping carriage returns; returns null at end of stream when nothing was read.
    public static final String readLine(BufferedInputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        String line = null;
        while (true) {
            int read = in.read();
            if (read < 0) {
                if (buffer.size() != 0) {
                    line = buffer.toString(Charsets.ISO_8859_1.name());
                    break;
                }
                break;
            }
            if (read == 10) {
                line = buffer.toString(Charsets.ISO_8859_1.name());
                break;
            }
            if (read != 13) {
                buffer.write(read);
            }
            // More than 65536 stored bytes throws, so the 65537th non-CR byte aborts; an empty
            // line returns "" rather than null.
            if (buffer.size() > 65536) {
                throw new IOException("line too long");
            }
        }
        return line;
    }
}
