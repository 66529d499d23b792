// Stand-in for zxing-android-embedded's CaptureActivity. There is no camera: the scan intent is
// answered by handing in a result (ui.Screen.deliverScan).
package com.journeyapps.barcodescanner;

/**
 * Empty, with no camera preview or decoding, unlike the library's CaptureActivity.
 */
public class CaptureActivity extends android.app.Activity {
}
