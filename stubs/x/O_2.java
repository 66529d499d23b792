// Stand-in for Compose's KeyboardActions (obfuscated name); only onDone is given by the app.
package x;

public final class O_2 {
    public final Object onDone;

    public O_2(int defaults, Object onDone) {
        this.onDone = onDone;
    }
}
