// Stand-in for zxing-android-embedded's RawImageData (readable name).
package scanner;

public class FrameBytes {
    public byte[] data;
    public int width;
    public int height;
}
