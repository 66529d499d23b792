/*
 * Turns one 1 MiB slice of an open file into a sealed, length-prefixed frame; the receiver must
 * use the same tid and offset as the label to open it.
 */
package app.bridge;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Frames of a file sent in 1 MiB chunks, as PeerClient.sendFile, the /pb/file route and the relay
 * download read them.
 */
public final class ChunkTokens {
    private ChunkTokens() {
    }

    /**
     * Frame index of the file: a 4-byte big-endian length, then the chunk sealed with the label
     * "tid:offset". The last chunk may be shorter; an empty file gives one empty chunk.
     */
    public static byte[] readCardFramedChunk(byte[] secret, String tid, RandomAccessFile file, long index)
            throws IOException, GeneralSecurityException {
        long offset = index * 1048576L;
        // Clamped to what is left: a 2.5 MiB file at index 2 gives offset 2097152 and 524288
        // bytes, and an index past the end gives 0 bytes rather than a negative size.
        byte[] chunk = new byte[(int) Math.max(0L, Math.min(1048576L, file.length() - offset))];
        file.seek(offset);
        file.readFully(chunk);
        byte[] sealed = PairingCrypto.seal(secret, chunk, tid + ":" + offset);
        // A full chunk seals to 1048604 bytes, 28 more, so its frame is 1048608 bytes.
        return ByteBuffer.allocate(4 + sealed.length).putInt(sealed.length).put(sealed).array();
    }
}
