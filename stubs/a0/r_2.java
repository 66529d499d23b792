// Stand-in for Compose's FocusState (obfuscated name): a() is isFocused.
package a0;

public final class r_2 {
    private final boolean focused;

    public r_2(boolean focused) {
        this.focused = focused;
    }

    public boolean a() {
        return focused;
    }
}
