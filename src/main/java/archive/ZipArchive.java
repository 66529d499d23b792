/*
 * Immutable holder for a precomputed zip layout; the list and array are kept as passed, not
 * copied.
 */
package archive;

import java.util.List;

/**
 * A room's "download all" zip, laid out ahead of streaming: parts pairs each local header with its
 * item, trailer holds the central directory, and length is the size of the whole zip.
 */
public final class ZipArchive {
    public final List parts;
    public final byte[] trailer;
    public final long length;

    public ZipArchive(List parts, byte[] trailer, long length) {
        this.parts = parts;
        this.trailer = trailer;
        this.length = length;
    }
}
