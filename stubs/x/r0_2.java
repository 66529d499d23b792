// Stand-in for Compose's text-field UndoManager flag holder (obfuscated name); compile-only.
package x;

public final class r0_2 {
    public boolean f;
}
