/*
 * Gives every clipboard payload one content hash, computed from its UTF-8 text or raw bytes.
 */
package app.bridge;

import java.nio.charset.StandardCharsets;

/**
 * A clipboard payload: TextItem or ByteData. hash() is the lower-case hex SHA-256 of the content
 * (the UTF-8 text or the image bytes); it goes over the wire as "h" and names clip files.
 */
public abstract class ClipPayload {

    public final String hash() {
        // Anything that is not a TextItem is cast to ByteData, so any other subclass would throw
        // ClassCastException.
        byte[] content = this instanceof TextItem ? ((TextItem) this).text.getBytes(StandardCharsets.UTF_8) : ((ByteData) this).bytes;
        return AppViewModel.hex(PairingCrypto.sha256(content));
    }
}
