// Stand-in for an R8-merged lambda class of Compose's items(list, key = …): given an index, it
// returns fn(list[index]). kind only told the merged lambdas apart.
package B;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class y_2 implements Function1 {
    private final Object fn;
    private final List list;

    public y_2(Object fn, int kind, Object list) {
        this.fn = fn;
        this.list = (List) list;
    }

    @Override
    public Object invoke(Object index) {
        return ui.Fn.call(fn, list.get(((Number) index).intValue()));
    }
}
