// Stand-in for Compose's Modifier (readable name); every modifier object is one (see ui.Mod).
package ui;

public interface UiModifier extends V.q_2 {
}
