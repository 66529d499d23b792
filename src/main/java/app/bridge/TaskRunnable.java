/*
 * Bundles several unrelated tasks in one Runnable, selected by kind, with first and second holding
 * that kind's inputs. Kind 0 runs an action and then posts a follow-up to the main handler. Kind 1
 * turns a decoded barcode into a result Intent, optionally saves the camera frame as a JPEG, and
 * finishes the capture screen. Kind 2 clears a cache, and kind 3 attaches a back observer to an
 * activity's lifecycle. Any other kind schedules a profile write on the main looper. Callers must
 * match the casts each kind applies to first and second.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;

import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Random;

import cache.CacheCleaner;
import cache.CacheHolder;
import decoding.MetadataKey;
import decoding.ScanResult;
import host.BackDispatcher;
import host.BackObserver;
import host.HostActivity;
import kotlin.jvm.functions.Function0;
import profiling.AsyncHandlers;
import profiling.ProfileWriteTask;
import scanner.CameraFrame;
import scanner.CaptureController;
import scanner.DecodedBarcode;
import scanner.FrameBytes;
import support.ScanCallback;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, kind, second.
     */
    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        String absolutePath;
        switch (this.kind) {
            case 0:
                Function0 action = (Function0) this.first;
                AppViewModel appViewModel = (AppViewModel) this.second;
                try {
                    action.invoke();
                    return;
                } finally {
                    // The finally block posts the follow-up task even when the action throws, and
                    // the exception still propagates after the post.
                    appViewModel.mainHandler.post(new ActionTask(appViewModel, 14));
                }
            case 1:
                ScanCallback callback = (ScanCallback) this.first;
                CaptureController controller = (CaptureController) callback.manager;
                DecodedBarcode barcode = (DecodedBarcode) this.second;
                if (controller.returnImagePath) {
                    CameraFrame frame = barcode.frame;
                    FrameBytes image = frame.image;
                    int width = image.width;
                    int height = image.height;
                    Rect rect = new Rect(0, 0, width, height);
                    YuvImage yuvImage = new YuvImage(image.data, frame.format, image.width, image.height, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The frame is encoded to JPEG at quality 90, then decoded with inSampleSize
                    // 2, which halves width and height: 1280×720 becomes 640×360.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] jpegBytes = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                    int rotation = frame.rotation;
                    // A rotated copy of the bitmap is made only when the frame's angle is
                    // non-zero.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        // The bitmap is written at quality 100 to a temp file in the activity's
                        // cache directory. An IOException is logged, and the image path is then
                        // left out of the result.
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", controller.activity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        absolutePath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("j", "Unable to create temporary file and store bitmap! " + e);
                        absolutePath = null;
                    }
                } else {
                    absolutePath = null;
                }
                // The result Intent uses the zxing scan action and extra names, so the launching
                // screen can read the text, the format and any optional details.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                ScanResult scanResult = barcode.result;
                intent.putExtra("SCAN_RESULT", scanResult.text);
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.format.toString());
                byte[] rawBytes = scanResult.rawBytes;
                // Raw bytes are added only when present and non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = scanResult.metadata;
                if (metadata != null) {
                    MetadataKey extensionKey = MetadataKey.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                    }
                    Number number = (Number) metadata.get(MetadataKey.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String level = (String) metadata.get(MetadataKey.ERROR_CORRECTION_LEVEL);
                    if (level != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", level);
                    }
                    // Each byte segment goes into its own extra, numbered from 0: two segments
                    // give SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    Iterable iterable = (Iterable) metadata.get(MetadataKey.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int index = 0;
                        for (byte[] segment : (Iterable<byte[]>) iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment);
                            index++;
                        }
                    }
                }
                if (absolutePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", absolutePath);
                }
                CaptureActivity captureActivity = controller.activity;
                // -1 is Activity.RESULT_OK, and it is set before controller.finish() is called.
                captureActivity.setResult(-1, intent);
                controller.finish();
                return;
            case 2:
                CacheCleaner.clear((CacheHolder) this.first, (LongSparseArray) this.second);
                return;
            case 3:
                HostActivity activity = (HostActivity) this.first;
                BackDispatcher dispatcher = (BackDispatcher) this.second;
                int sequence = HostActivity.sequence;
                BackObserver observer = new BackObserver(dispatcher, activity);
                // Each run adds a new BackObserver, built from the dispatcher and the activity, to
                // the activity's lifecycle.
                activity.lifecycle.addObserver(observer);
                return;
            default:
                Handler handler = AsyncHandlers.create(Looper.getMainLooper());
                // The delay is 5000 plus a random value from 0 to 999 ms, so the write runs
                // between 5.0 and just under 6.0 seconds later.
                int delay = new Random().nextInt(Math.max(1000, 1));
                Context context = (Context) this.second;
                handler.postDelayed(new ProfileWriteTask(context, 0), delay + 5000);
                return;
        }
    }
}
