// Stand-in for Compose's MutableState (readable name); the object is always ui.State.
package runtime;

public interface MutableState {
    Object getValue();

    void setValue(Object value);
}
