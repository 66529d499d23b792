// Stand-in for a Compose shape constant under a readable name (the app passes DEFAULT as a text
// field's shape).
package input;

public final class KeyboardSettings {
    public static final w.d_2 DEFAULT = new w.d_2("Default");

    private KeyboardSettings() {
    }
}
