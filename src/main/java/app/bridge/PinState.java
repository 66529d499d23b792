/*
 * Process-wide PIN lock state: observable holders for the locked flag and the configured lock
 * setting, plus the preferences that PinSaver writes. prefs must be assigned before
 * remainingWaitSeconds or PinSaver runs, or they throw.
 */
package app.bridge;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class PinState {
    public static final J.j0_2 lockedState;
    public static SharedPreferences prefs;
    public static final J.j0_2 pinState;
    public static long waitUntil;
    public static boolean locked;

    static {
        Boolean bool = Boolean.FALSE;
        J.W_2 policy = J.W_2.i;
        lockedState = J.d_2.I(bool, policy);
        pinState = J.d_2.I((Object) null, policy);
        waitUntil = -1L;
    }

    public static void setLocked(boolean isLocked) {
        Boolean value = isLocked;
        // Only the observable holder is updated; the plain locked field is left as it is.
        lockedState.setValue(Boolean.valueOf(value));
    }

    // whole seconds left until the next attempt, between 0 and 30
    public static int remainingWaitSeconds() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("p");
            throw null;
        }
        // Rounds up: a "wait" time 1500 ms ahead gives (1500 + 999) / 1000 = 2, and a past or
        // missing time gives 0.
        return RangesKt.coerceIn(
            (int)((sharedPreferences.getLong("wait", 0L) - System.currentTimeMillis() + 999) / 1000), 0, 30);
    }
}
