// Stand-in for Compose's rememberComposableLambda (readable name).
package composable;

public final class Blocks {
    private Blocks() {
    }

    public static Block remember(int key, Object function, runtime.UiComposer composer) {
        return R.f_2.b(key, function, composer);
    }
}
