package app.bridge;

/**
 * Index 0 replaces the first field of Settings2 and any other index the second. A new Settings2 is
 * returned.
 */
public final class ToggleCopy implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final boolean value;

    public ToggleCopy(int index, boolean value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                Settings2 settings2 = (Settings2) obj;
                h2.i_2.e(settings2, "it");
                return new Settings2(this.value, settings2.autoSend);
            default:
                Settings2 settings22 = (Settings2) obj;
                h2.i_2.e(settings22, "it");
                return new Settings2(settings22.paused, this.value);
        }
    }
}
