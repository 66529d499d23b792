// Stand-in for Compose's MutableIntState (readable name); the object is always ui.State.
package runtime;

public interface Counter {
    void setIntValue(int value);
}
