// Stand-in for Compose's TextFieldValue (obfuscated name): a the text, b the selection; a(...) is
// its copy(text, selection). Compile-only.
package I0;

public final class y_2 {
    public final Object a;
    public final long b;

    public y_2(Object text, long selection) {
        this.a = text;
        this.b = selection;
    }

    public static y_2 a(y_2 value, Object text, long selection, int defaults) {
        return new y_2((defaults & 1) != 0 ? value.a : text, (defaults & 2) != 0 ? value.b : selection);
    }
}
