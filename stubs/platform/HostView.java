// Stand-in for Compose UI's AndroidComposeView hover replay (readable name); compile-only.
package platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public abstract class HostView extends View {
    public MotionEvent lastMotionEvent;
    public long motionTime;

    protected HostView(Context context) {
        super(context);
    }

    public void dispatchMotion(MotionEvent event, int action, long time, boolean forceHover) {
    }
}
