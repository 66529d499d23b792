// Stand-in for Compose's FontFamily (obfuscated name).
package H0;

public class n_2 {
    private final String name;

    public n_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
