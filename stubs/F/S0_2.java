// Stand-in for an R8-merged class used as a DisposableEffectResult: kind 1 holds a View whose
// keep-screen-on flag the effect set, and clears it when the effect leaves the composition.
package F;

public final class S0_2 {
    private final int kind;
    private final Object target;

    public S0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void dispose() {
        if (kind == 1 && target instanceof android.view.View) {
            ((android.view.View) target).setKeepScreenOn(false);
        }
    }
}
