// Stand-in for outlined steps of a Kotlin data-class hashCode (invented name):
// (acc + X.hashCode(value)) * factor.
package builders;

public final class Builders {
    private Builders() {
    }

    public static int mixBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    public static int mixLong(long value, int acc, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }
}
