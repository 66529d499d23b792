// Stand-in for zxing-android-embedded's BarcodeResult (readable name).
package scanner;

public class DecodedBarcode {
    public CameraFrame frame;
    public decoding.ScanResult result;
}
