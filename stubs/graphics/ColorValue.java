// Stand-in for Compose's Color as a boxed value (readable name); the same as c0.r_2.
package graphics;

public final class ColorValue extends c0.r_2 {
    public ColorValue(long value) {
        super(value);
    }
}
