// Stand-in for Compose UI's focus interop helpers (obfuscated name): J the Android focus direction
// of a Compose one, E request focus on a view.
package a0;

import android.graphics.Rect;
import android.view.View;

public final class d_2 {
    private d_2() {
    }

    /** Compose focus direction (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down) to View's. */
    public static Integer J(int direction) {
        switch (direction) {
            case 1:
                return View.FOCUS_FORWARD;
            case 2:
                return View.FOCUS_BACKWARD;
            case 3:
                return View.FOCUS_LEFT;
            case 4:
                return View.FOCUS_RIGHT;
            case 5:
                return View.FOCUS_UP;
            case 6:
                return View.FOCUS_DOWN;
            default:
                return null;
        }
    }

    public static boolean E(View view, int direction, Rect previous) {
        return previous == null ? view.requestFocus(direction) : view.requestFocus(direction, previous);
    }
}
