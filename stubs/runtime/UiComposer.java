// Stand-in for Compose's Composer interface (readable name); the implementation is
// composition.UiComposer. Remember a value with rememberedValue()/updateRememberedValue() inside
// its own startGroup(key)/endGroup(false).
package runtime;

public interface UiComposer extends Composer {
    boolean changedInstance(Object value);

    Object rememberedValue();

    void updateRememberedValue(Object value);
}
