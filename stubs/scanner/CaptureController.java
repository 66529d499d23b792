// Stand-in for zxing-android-embedded's CaptureManager (readable name).
package scanner;

public class CaptureController {
    public boolean returnImagePath;
    public com.journeyapps.barcodescanner.CaptureActivity activity;

    public void finish() {
        activity.finish();
    }
}
