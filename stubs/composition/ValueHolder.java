// Stand-in for Compose's MutableState (readable name); the object is always ui.State.
package composition;

public interface ValueHolder extends ui.ValueState {
    Object getValue();
}
