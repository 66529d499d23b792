// Stand-in for Compose material's LocalContentColor (readable name).
package material;

public final class Locals {
    public static final runtime.CompositionKey contentColor = new runtime.CompositionKey(new graphics.ColorValue(c0.r_2.b));

    private Locals() {
    }
}
