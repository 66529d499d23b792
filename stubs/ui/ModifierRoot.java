// Stand-in for Compose's Modifier companion, the empty modifier (readable name).
package ui;

public class ModifierRoot implements UiModifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    protected ModifierRoot() {
    }
}
