// Stand-in for a ComponentActivity lifecycle observer (readable name); compile-only.
package host;

public class BackObserver {
    public BackObserver(BackDispatcher dispatcher, HostActivity activity) {
    }
}
