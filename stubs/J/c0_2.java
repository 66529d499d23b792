// Stand-in for Compose's MutableState (obfuscated name); it extends every other name the app
// gives the same state, and the object is always ui.State.
package J;

public interface c0_2 extends T0_2, runtime.MutableState, runtime.MutableValue, ui.ValueState, composition.ValueHolder {
    @Override
    Object getValue();

    @Override
    void setValue(Object value);
}
