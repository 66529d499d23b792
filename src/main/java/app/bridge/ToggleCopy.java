/*
 * Produces an updated copy of SyncSettings with one of its two flags, paused or autoSend, set to
 * the stored value.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 replaces the first field of SyncSettings and any other index the second. A new SyncSettings is
 * returned.
 */
public final class ToggleCopy implements Function1 {
    public final int index;
    public final boolean value;

    public ToggleCopy(int index, boolean value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // For example, index 0 with value true turns (paused false, autoSend true) into (true,
        // true). The argument itself is not modified here.
        switch (this.index) {
            case 0:
                SyncSettings settings2 = (SyncSettings) obj;
                Intrinsics.checkNotNullParameter(settings2, "it");
                return new SyncSettings(this.value, settings2.autoSend);
            default:
                SyncSettings settings22 = (SyncSettings) obj;
                Intrinsics.checkNotNullParameter(settings22, "it");
                return new SyncSettings(settings22.paused, this.value);
        }
    }
}
