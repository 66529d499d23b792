/*
 * Carries a raw byte array as a ClipPayload and keeps the reference it is given.
 */
package app.bridge;

public final class ByteData extends ClipPayload {
    public final byte[] bytes;

    public ByteData(byte[] bArr) {
        this.bytes = bArr;
    }
}
