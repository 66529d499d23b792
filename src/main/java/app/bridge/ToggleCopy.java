package app.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 replaces the first field of Settings2 and any other index the second. A new Settings2 is
 * returned.
 */
public final class ToggleCopy implements g2.c_2 {
    public final int index;
    public final boolean value;

    public ToggleCopy(int index, boolean value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.index) {
            case 0:
                Settings2 settings2 = (Settings2) obj;
                Intrinsics.checkNotNullParameter(settings2, "it");
                return new Settings2(this.value, settings2.autoSend);
            default:
                Settings2 settings22 = (Settings2) obj;
                Intrinsics.checkNotNullParameter(settings22, "it");
                return new Settings2(settings22.paused, this.value);
        }
    }
}
