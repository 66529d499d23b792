// Stand-in for Compose's PaddingValues (readable name).
package layout;

public final class Insets extends r.J_2 {
    public Insets(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
