package app.bridge;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes files in the "parts" directory that were last modified more than a week ago.
 */
public final class StaleFileCleaner implements Runnable {
    @Override
    public final void run() {
        File dir = StateStore.dir;
        // A null StateStore.dir goes to Intrinsics.throwUninitializedPropertyAccessException("dir") and then throws.
        if (dir != null) {
            File[] files = new File(dir, "parts").listFiles();
            // listFiles gives null if parts is missing or unreadable, and then nothing is deleted.
            if (files != null) {
                ArrayList arrayList = new ArrayList();
                for (File file : files) {
                    SecureRandom secureRandom = PairingCrypto.random;
                    // 604800000 ms = 7 × 24 × 3600 × 1000, one week.
                    if (System.currentTimeMillis() - file.lastModified() > 604800000L) {
                        arrayList.add(file);
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((File) it.next()).delete();
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dir");
            throw null;
        }
    }
}
