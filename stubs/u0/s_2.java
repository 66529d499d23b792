// Stand-in for Compose UI's AndroidComposeView (obfuscated name); compile-only: s0 its pending
// end-apply callbacks, v() the focused bounds.
package u0;

import android.content.Context;
import android.view.ViewGroup;

public abstract class s_2 extends ViewGroup {
    public final L.d_2 s0 = new L.d_2();

    protected s_2(Context context) {
        super(context);
    }

    public b0.d_2 v() {
        return null;
    }
}
