// Stand-in for Compose runtime helpers under an obfuscated name: mutableStateOf (I),
// mutableIntStateOf (G), produceState (J), Updater.set (Q), updateChangedFlags (U), SideEffect (f).
package J;

public final class d_2 {
    private d_2() {
    }

    /**
     * Ignores policy, which Compose's mutableStateOf uses to judge whether a write changes the
     * state.
     */
    public static j0_2 I(Object value, Object policy) {
        return new ui.State(value);
    }

    public static Object G(int value) {
        return new ui.State(value);
    }

    public static T0_2 J(p_2 composer, Object producer, Object initial) {
        return runtime.Effects.produceState(initial, producer, composer);
    }

    public static void Q(p_2 composer, t0.h_2 setter, Object value) {
        setter.set(composer.currentNode(), value);
    }

    public static int U(int flags) {
        return flags;
    }

    public static void f(Object effect, p_2 composer) {
        runtime.Effects.sideEffect(effect, composer);
    }
}
