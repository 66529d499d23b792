// Stand-in for Compose's Alignment.Horizontal (obfuscated name).
package V;

public final class g_2 {
    private final String name;

    g_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
