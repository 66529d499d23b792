// Stand-in for Compose's Alignment companion (readable name).
package ui;

public final class Alignments {
    public static final VerticalAlign centerVertically = V.b_2.n;

    private Alignments() {
    }
}
