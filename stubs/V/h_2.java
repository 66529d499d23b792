// Stand-in for Compose's Alignment.Vertical (obfuscated name).
package V;

public final class h_2 implements ui.VerticalAlign {
    private final String name;

    h_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
