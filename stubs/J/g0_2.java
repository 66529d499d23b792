// Stand-in for Compose's MutableIntState (obfuscated name): h sets the int value.
package J;

public interface g0_2 {
    void h(int value);
}
