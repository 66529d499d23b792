// Stand-in for Compose's CompositionLocal: a key whose value composable code reads where it is
// composed; runtime.States.provide gives it a value for a block of content.
package runtime;

public class CompositionKey {
    public final Object defaultValue;

    public CompositionKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** A value for this key, to hand to runtime.States.provide. */
    public final Provided provides(Object value) {
        return new Provided(this, value);
    }

    /** Stand-in for Compose's ProvidedValue. */
    public static final class Provided {
        public final CompositionKey key;
        public final Object value;

        Provided(CompositionKey key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
