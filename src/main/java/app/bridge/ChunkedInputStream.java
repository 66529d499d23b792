/*
 * Tracks chunk boundaries over a buffered source. When the current chunk is used up, advanceChunk
 * reads the next hex size line. Both read methods then take at most that many bytes, lower
 * remaining, and skip the line break once remaining hits zero. A zero-size chunk sets ended and
 * skips trailer lines up to the blank line, so every later read returns -1.
 */
package app.bridge;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Reads a body sent with chunked transfer encoding. */
public final class ChunkedInputStream extends InputStream {
    /**
     * Once this is true, advanceChunk returns false without touching the source again.
     */
    public boolean ended;
    /**
     * Bytes left in the current chunk. Zero means the next size line has not been read yet.
     */
    public long remaining;
    public final BufferedInputStream source;

    @Override
    public final int read() throws IOException {
        if (!(advanceChunk())) {
            return -1;
        }
        BufferedInputStream bufferedReader = this.source;
        int i = bufferedReader.read();
        // A source that ends inside a chunk is treated as an error, not as a normal end of stream.
        if (i < 0) {
            throw new IOException("eof");
        }
        long j = this.remaining - 1;
        this.remaining = j;
        if (j == 0) {
            // skip the line break after the chunk data
            LineReader.readLine(bufferedReader);
        }
        return i;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        Intrinsics.checkNotNullParameter(bArr, "b");
        // A zero-length request returns 0 without reading a size line.
        if (i2 == 0) {
            return 0;
        }
        if (!(advanceChunk())) {
            return -1;
        }
        // Clamps the read to the current chunk so it never runs into the next size line. For
        // example, with 3 bytes left and i2 = 10, at most 3 bytes are read.
        int count = (int) Math.min(i2, this.remaining);
        BufferedInputStream bufferedReader = this.source;
        int i3 = bufferedReader.read(bArr, i, count);
        if (i3 < 0) {
            throw new IOException("eof");
        }
        long j = this.remaining - i3;
        this.remaining = j;
        if (j == 0) {
            // skip the line break after the chunk data
            LineReader.readLine(bufferedReader);
        }
        return i3;
    }

    public ChunkedInputStream(BufferedInputStream inputStream) {
        this.source = inputStream;
    }

    public final boolean advanceChunk() throws IOException {
        long size;
        BufferedInputStream inputStream = this.source;
        if (this.ended) {
            return false;
        }
        if (this.remaining == 0) {
            try {
                String line = LineReader.readLine(inputStream);
                if (line == null) {
                    throw new IOException("eof");
                }
                // the hex size, without chunk extensions
                String sizeText = StringsKt.trim(StringsKt.split(line, new char[]{';'}, false, 0).get(0)).toString();
                kotlin.text.CharsKt.checkRadix(16);
                // For example, "1a;name=x" splits to "1a", which parses as 26.
                size = Long.parseLong(sizeText, 16);
            } catch (NumberFormatException unused) {
                throw new IOException("chunk");
            }
            // Negative sizes such as "-1" and any size over 83886080 bytes (80 × 1024 × 1024) fail
            // with the same message as unparsable ones.
            if (size < 0 || size > 83886080) {
                throw new IOException("chunk");
            }
            if (size == 0) {
                this.ended = true;
                // skip the trailer up to the empty line
                String line2;
                do {
                    line2 = LineReader.readLine(inputStream);
                } while (line2 != null && line2.length() != 0);
                return false;
            }
            this.remaining = size;
        }
        return true;
    }
}
