// Stand-in for Compose's LazyListScope (obfuscated name): static a(scope, key, content, defaults)
// adds one item (content takes item scope, composer, changed); a.a(count, interval) adds count
// items from an A1.a_2 interval. item/items are the readable forms.
package s;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    /** The interval list (the scope itself here). */
    public final f_2 a = this;
    private final List<Entry> entries = new ArrayList<>();

    public static void a(f_2 scope, Object key, Object content, int defaults) {
        scope.item(key, content);
    }

    public void a(int count, A1.a_2 interval) {
        entries.add(new Entry(null, null, count, interval));
    }

    /** One item; key may be null. content takes (item scope, composer, changed). */
    public void item(Object key, Object content) {
        entries.add(new Entry(key, content, 1, null));
    }

    /** count items; key (Function1 of the index, may be null); content takes (item scope, index, composer, changed). */
    public void items(int count, Object key, Object content) {
        a(count, new A1.a_2(key, null, content));
    }

    public List<Entry> entries() {
        return entries;
    }

    public static final class Entry {
        public final Object key;
        public final Object content;
        public final int count;
        public final A1.a_2 interval;

        Entry(Object key, Object content, int count, A1.a_2 interval) {
            this.key = key;
            this.content = content;
            this.count = count;
            this.interval = interval;
        }
    }
}
