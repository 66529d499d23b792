// Stand-in for Compose's PathBuilder (obfuscated name); d is its node list. Paths are not drawn,
// so the drawing commands record nothing.
package J;

import java.util.ArrayList;
import java.util.List;

public final class S0_2 {
    /**
     * Unlike Compose's PathBuilder, no command adds a node, so d always stays empty.
     */
    public final List d = new ArrayList();

    public S0_2(int defaults) {
    }

    /** close */
    public void a() {
    }

    /** curveTo */
    public void b(float x1, float y1, float x2, float y2, float x3, float y3) {
    }

    /** curveToRelative */
    public void c(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
    }

    /** horizontalLineTo */
    public void d(float x) {
    }

    /** horizontalLineToRelative */
    public void e(float dx) {
    }

    /** lineTo */
    public void f(float x, float y) {
    }

    /** lineToRelative */
    public void g(float dx, float dy) {
    }

    /** moveTo */
    public void h(float x, float y) {
    }

    /** reflectiveCurveTo */
    public void i(float x1, float y1, float x2, float y2) {
    }

    /** reflectiveCurveToRelative */
    public void j(float dx1, float dy1, float dx2, float dy2) {
    }

    /** verticalLineTo */
    public void k(float y) {
    }

    /** verticalLineToRelative */
    public void l(float dy) {
    }
}
