// Stand-in for androidx.core's ResourcesCompat colour-state-list cache holder (readable name).
package cache;

public class CacheHolder {
}
