// Stand-in for zxing-android-embedded's SourceData (readable name).
package scanner;

public class CameraFrame {
    public FrameBytes image;
    public int format;
    public int rotation;
}
