// Stand-in for ComponentActivity internals (readable name) that only a merged, never-constructed
// branch of the app touches: the activity counter and its lifecycle.
package host;

public class HostActivity {
    public static int sequence;

    public final Lifecycle lifecycle = new Lifecycle();

    /** Stand-in for androidx.lifecycle's Lifecycle. */
    public static final class Lifecycle {
        /**
         * Keeps no observer and never calls one back, unlike androidx.lifecycle's Lifecycle.
         */
        public void addObserver(Object observer) {
        }
    }
}
