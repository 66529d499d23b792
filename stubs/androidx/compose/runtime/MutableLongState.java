// Stand-in for androidx.compose.runtime.MutableLongState; always ui.State. g and h are the same
// members under their obfuscated names (getLongValue, setLongValue), which some app lines use.
package androidx.compose.runtime;

public interface MutableLongState {
    long getLongValue();

    void setLongValue(long value);

    default long g() {
        return getLongValue();
    }

    default void h(long value) {
        setLongValue(value);
    }
}
