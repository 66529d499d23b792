// Stand-in for an outlined step of a Kotlin data-class hashCode (invented name):
// (acc + Integer.hashCode(value)) * factor.
package math;

public final class IntMath {
    private IntMath() {
    }

    public static int mix(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }
}
