/*
 * A callback that saves or removes the PIN in PinState's preferences. A negative lockAfter wipes
 * the stored preferences, clears PinState.pinState and unlocks. Otherwise the PIN is stored salted
 * and hashed together with lockAfter, the attempt counters are reset, and lockAfter is published.
 * In both cases the caller's pinState holder is reset to null.
 */
package app.bridge;

import android.content.SharedPreferences;

import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PinSaver implements Function1 {
    public final int lockAfter;
    public final J.c0_2 pinState;

    public PinSaver(int lockAfter, J.c0_2 pinState) {
        this.lockAfter = lockAfter;
        this.pinState = pinState;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "pin");
        int after = this.lockAfter;
        // clear() drops every key in these preferences, and the pin argument goes unused on this
        // path.
        if (after < 0) {
            SharedPreferences sharedPreferences = PinState.prefs;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("p");
                throw null;
            }
            sharedPreferences.edit().clear().apply();
            PinState.pinState.setValue(null);
            PinState.setLocked(false);
        } else {
            // Each save uses a fresh random UUID as the salt, so saving the same PIN twice stores
            // different values.
            String string = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            SharedPreferences sharedPreferences2 = PinState.prefs;
            if (sharedPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("p");
                throw null;
            }
            // stored as "salt:hash"
            sharedPreferences2.edit().putString("pin", string + ':' + PinScreenKt.hashPin(str, string)).putInt("after", after).remove("fails").remove("wait").apply();
            PinState.pinState.setValue(Integer.valueOf(after));
        }
        this.pinState.setValue(null);
        return Unit.INSTANCE;
    }
}
