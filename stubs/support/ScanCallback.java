// Stand-in for zxing-android-embedded's CaptureManager result callback (readable name); manager is
// the scanner.CaptureController.
package support;

public class ScanCallback {
    public Object manager;
}
