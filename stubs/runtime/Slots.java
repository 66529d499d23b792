// Stand-in for Compose's Composer.Empty: what rememberedValue() returns for an unwritten slot.
package runtime;

public final class Slots {
    public static final Marker empty = J.l_2.a;

    private Slots() {
    }
}
