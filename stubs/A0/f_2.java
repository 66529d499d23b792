// Stand-in for Compose's semantics Role (obfuscated name); 0 is Button.
package A0;

public final class f_2 {
    public f_2(int value) {
    }
}
