// Stand-in for ComposeUiNode.Companion (obfuscated name); the app only touches the instance.
package t0;

public final class j_2 {
    public static final j_2 c = new j_2();

    private j_2() {
    }
}
