// Stand-in for Compose's Composer interface (readable name the app uses in ListItemContent); the
// implementation is composition.UiComposer.
package runtime;

public interface Composer {
    boolean changed(Object value);

    boolean changedInt(int value);

    void endGroup(boolean node);

    boolean isSkipping();

    void skipToGroupEnd();

    void startGroup(int key);
}
