// Stand-in for Compose's MutableState (readable name); the object is always ui.State.
package ui;

public interface ValueState {
    void setValue(Object value);
}
