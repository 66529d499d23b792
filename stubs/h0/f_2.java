// Stand-in for Compose's ImageVector (obfuscated name); icons are not drawn, only named.
package h0;

public final class f_2 implements vectors.VectorImage {
    public final String name;

    public f_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
