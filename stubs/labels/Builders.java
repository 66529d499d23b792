// Stand-in for an outlined string concatenation (invented name): prefix + number.
package labels;

public final class Builders {
    private Builders() {
    }

    public static String label(String prefix, int number) {
        return prefix + number;
    }
}
