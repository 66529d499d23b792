// Stand-in for Compose's Int.sp (readable name); sizes are not used, the number is kept as is.
package units;

public final class Units {
    private Units() {
    }

    public static long sp(int value) {
        // Compose packs the unit type into the long; here the bare number is returned.
        return value;
    }
}
