// Stand-in for Compose's text-field preferred-column state (obfuscated name); compile-only.
package B;

public final class j0_2 {
    public Object a;
}
