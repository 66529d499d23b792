// Stand-in for androidx.core's ResourcesCompat cache cleaner (readable name): clears the cache.
package cache;

import android.util.LongSparseArray;

public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clear(CacheHolder holder, LongSparseArray cache) {
        cache.clear();
    }
}
