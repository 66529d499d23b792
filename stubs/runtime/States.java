// Stand-in for Compose's mutableStateOf, remember and CompositionLocalProvider (readable names).
package runtime;

public final class States {
    private States() {
    }

    /** A state holding value; writing a different value recomposes the screens. */
    public static Object mutableStateOf(Object value, Object policy) {
        // policy is ignored; in Compose it decides which writes count as changes.
        return new ui.State(value);
    }

    /** Remembers what factory (a Function0) makes, at this place in the composition. */
    public static Object remember(Object factory, Object composer) {
        return ((composition.UiComposer) composer).remember(factory);
    }

    /** CompositionLocalProvider: content (a 2-argument composable) sees the provided value. */
    public static void provide(Object provided, Object content, Object composer, int changed) {
        CompositionKey.Provided value = (CompositionKey.Provided) provided;
        ((composition.UiComposer) composer).provide(value.key, value.value, content, changed);
    }
}
