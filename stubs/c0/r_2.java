// Stand-in for Compose's Color as a boxed value (obfuscated name); b is Black.
package c0;

public class r_2 {
    public static final long b = H_2.d(0xFF000000L);

    public final long a;

    public r_2(long value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && ((r_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
