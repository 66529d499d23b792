// Stand-in for Compose's Spacer (readable name): takes space only, so it records nothing.
package layout;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Object composer, Object modifier) {
    }
}
