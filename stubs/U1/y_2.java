// Stand-in for kotlin's read-only list views (obfuscated name; R8 merged them into one class):
// new y_2(list) is list.asReversed(), and a regex match's groupValues is the subclass
// lists.MatchGroups. a() is the size.
package U1;

import java.util.AbstractList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class y_2 extends AbstractList {
    private final List items;

    public y_2(List list) {
        this(list, true);
    }

    protected y_2(List list, boolean reversed) {
        this.items = reversed ? CollectionsKt.asReversed(list) : list;
    }

    public final int a() {
        return this.items.size();
    }

    @Override
    public final Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public final int size() {
        return this.items.size();
    }
}
