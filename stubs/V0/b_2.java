// Stand-in for androidx.core's IntentCompat (obfuscated name): the EXTRA_STREAM Uri (c) and Uri
// list (b) of a share intent.
package V0;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;

public final class b_2 {
    private b_2() {
    }

    public static Object c(Intent intent) {
        if (Build.VERSION.SDK_INT >= 33) {
            // This stub uses the typed platform call from API 33 on; androidx's IntentCompat uses
            // it only from API 34, and checks the type itself below that.
            return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        }
        Object value = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        return value instanceof Uri ? value : null;
    }

    public static ArrayList b(Intent intent) {
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        }
        ArrayList list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (list != null) {
            for (Object item : list) {
                if (!(item instanceof Uri)) {
                    return null;
                }
            }
        }
        return list;
    }
}
