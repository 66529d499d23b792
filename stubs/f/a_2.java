// Stand-in for androidx.activity's PickMultipleVisualMedia contract (obfuscated name): input an
// e.h_2 request, result List<Uri> (empty when cancelled).
package f;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

public final class a_2 {
    public a_2() {
    }

    /**
     * The input is ignored, so both branches always ask for images and videos, unlike
     * androidx.activity, which takes the media type from the request.
     */
    public Intent createIntent(Context context, Object input) {
        if (Build.VERSION.SDK_INT >= 33) {
            int max;
            try {
                max = MediaStore.getPickImagesMaxLimit();
            } catch (Throwable unavailable) {
                max = 100;
            }
            return new Intent(MediaStore.ACTION_PICK_IMAGES).putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, max);
        }
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"})
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    public Object parseResult(int resultCode, Intent data) {
        return picker.PickContract.uris(resultCode, data);
    }
}
