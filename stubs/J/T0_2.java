// Stand-in for Compose's State (obfuscated name); the object is always ui.State.
package J;

public interface T0_2 {
    Object getValue();
}
