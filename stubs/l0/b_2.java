// Stand-in for Compose's KeyEvent wrapper (obfuscated name): a is the Android key event.
package l0;

public final class b_2 {
    public final android.view.KeyEvent a;

    public b_2(android.view.KeyEvent event) {
        this.a = event;
    }
}
