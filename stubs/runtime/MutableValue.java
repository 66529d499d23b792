// Stand-in for Compose's MutableState (readable name); the object is always ui.State.
package runtime;

public interface MutableValue {
    Object getValue();

    void setValue(Object value);
}
