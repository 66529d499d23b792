// Stand-in for two activity-result contracts (readable name): kind 0 is zxing-android-embedded's
// ScanContract (input R1.w_2 scan options, result R1.v_2), kind 1 androidx's
// OpenMultipleDocuments (input String[] of MIME types, result List<Uri>). The scanner is a
// device: a run hands its result in as an activity result (ui.Screen.deliverScan).
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class PickContract {
    public static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";

    private final int kind;

    public PickContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        if (kind == 0) {
            R1.w_2 options = (R1.w_2) input;
            Intent intent = new Intent(SCAN_ACTION);
            intent.setClass(context, com.journeyapps.barcodescanner.CaptureActivity.class);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            if (options.b != null) {
                intent.putExtra("SCAN_FORMATS", String.join(",", (Collection<String>) options.b));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            for (Object entry : options.a.entrySet()) {
                String key = (String) ((Map.Entry) entry).getKey();
                Object value = ((Map.Entry) entry).getValue();
                if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (Long) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (Double) value);
                } else if (value instanceof Float) {
                    intent.putExtra(key, (Float) value);
                } else {
                    intent.putExtra(key, String.valueOf(value));
                }
            }
            return intent;
        }
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true).setType("*/*");
    }

    public Object parseResult(int resultCode, Intent data) {
        if (kind == 0) {
            String contents = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("SCAN_RESULT") : null;
            // Only SCAN_RESULT is read; zxing-android-embedded's ScanContract also reads the
            // format, raw bytes, orientation and error-correction level from the result intent.
            return new R1.v_2(contents);
        }
        return uris(resultCode, data);
    }

    /** The picked uris of a document or media picker result (empty when cancelled). */
    public static List<Uri> uris(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return new ArrayList<>();
        }
        LinkedHashSet<Uri> out = new LinkedHashSet<>();
        if (data.getData() != null) {
            out.add(data.getData());
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    out.add(clip.getItemAt(i).getUri());
                }
            }
        }
        return new ArrayList<>(out);
    }

    /** The result intent a scanner returns for contents. */
    public static Intent scanResultIntent(String contents) {
        return new Intent(SCAN_ACTION).putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
    }

    /** The result intent a picker returns for uris. */
    public static Intent urisIntent(Uri... uris) {
        Intent intent = new Intent();
        if (uris.length == 1) {
            intent.setData(uris[0]);
        } else if (uris.length > 1) {
            ClipData clip = ClipData.newRawUri(null, uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            intent.setClipData(clip);
        }
        return intent;
    }
}
