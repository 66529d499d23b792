// Stand-in for an R8-merged lambda class of Compose's items(list, contentType = …); content types
// only tune recycling, which the stand-in does not do, so it returns null.
package A0;

import kotlin.jvm.functions.Function1;

public final class k_2 implements Function1 {
    public k_2(int kind, Object list) {
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
