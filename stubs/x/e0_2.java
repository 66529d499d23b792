// Stand-in for Compose's TextFieldKeyInput (obfuscated name); compile-only: only a merged,
// never-constructed branch of the app reads it.
package x;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class e0_2 {
    public final Layout a = new Layout();
    public I0.y_2 c;
    public boolean d;
    public B.j0_2 f = new B.j0_2();
    public I0.s_2 g;
    public r0_2 h;
    public C i = new C();
    public KeyMapping j = new KeyMapping();
    public Function1 k;

    public void a(List commands) {
    }

    /** Stand-in for the legacy text-field state: d() its layout. */
    public static final class Layout {
        public q0 d() {
            return null;
        }
    }

    /** Stand-in for Compose's KeyMapping: b(event) the key command, 0 for none. */
    public static final class KeyMapping {
        public int b(android.view.KeyEvent event) {
            // Every key gives 0 here, where Compose maps keys such as arrows and copy to commands.
            return 0;
        }
    }
}
