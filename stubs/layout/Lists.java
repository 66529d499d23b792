// Stand-in for Compose's LazyColumn (readable name). Every item is composed (no scrolling or
// recycling); items are told apart by their keys, or by position when they have none.
package layout;

import java.util.Objects;

import composition.UiComposer;
import ui.Fn;
import ui.Node;

public final class Lists {
    private static final int ITEM_KEY = 1416;

    private Lists() {
    }

    /** builder is a Function1 given the s.f_2 list scope, on which it adds items. */
    public static void lazyColumn(Object modifier, Object builder, Object composer) {
        UiComposer c = (UiComposer) composer;
        Node node = c.startNode("List");
        node.modifier(modifier);
        s.f_2 scope = new s.f_2();
        Fn.call(builder, scope);
        int position = 0;
        for (s.f_2.Entry entry : scope.entries()) {
            int count = entry.interval == null ? 1 : entry.count;
            for (int i = 0; i < count; i++, position++) {
                Object key = entry.interval == null ? entry.key : entry.interval.key(i);
                c.startKeyedGroup(ITEM_KEY, key == null ? new Position(position) : key);
                if (entry.interval == null) {
                    Fn.call(entry.content, s.c_2.INSTANCE, c, 0);
                } else {
                    Fn.call(entry.interval.content(), s.c_2.INSTANCE, i, c, 0);
                }
                c.end(false);
            }
        }
        c.end(true);
    }

    private static final class Position {
        final int index;

        Position(int index) {
            this.index = index;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Position && ((Position) other).index == index;
        }

        @Override
        public int hashCode() {
            return Objects.hash(index);
        }
    }
}
