// Stand-in for Compose's MutableVector (obfuscated name): h contains, b add.
package L;

import java.util.ArrayList;

public final class d_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public boolean h(Object item) {
        return items.contains(item);
    }

    public void b(Object item) {
        items.add(item);
    }
}
