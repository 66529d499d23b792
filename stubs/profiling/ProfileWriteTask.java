// Stand-in for androidx.profileinstaller's delayed profile write (readable name). There is no ART
// profile to install, so it does nothing.
package profiling;

import android.content.Context;

public final class ProfileWriteTask implements Runnable {
    public ProfileWriteTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
