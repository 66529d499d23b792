// Stand-in for Compose's Composer.Empty (readable name): the value of an unwritten slot.
package composition;

public final class Slots {
    public static final runtime.Marker EMPTY = J.l_2.a;

    private Slots() {
    }
}
