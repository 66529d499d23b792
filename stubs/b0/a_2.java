// Stand-in for Compose's CornerRadius helpers (obfuscated name): b x, c y of a packed radius.
package b0;

public final class a_2 {
    private a_2() {
    }

    public static float b(long radius) {
        return Float.intBitsToFloat((int) (radius >>> 32));
    }

    public static float c(long radius) {
        return Float.intBitsToFloat((int) radius);
    }
}
