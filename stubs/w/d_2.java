// Stand-in for Compose's Shape (obfuscated name); shapes are not drawn.
package w;

public class d_2 {
    private final String name;

    public d_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
