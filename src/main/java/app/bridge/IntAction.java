package app.bridge;

import kotlin.Unit;

/**
 * When invoked, writes the fixed value into target.
 */
public final class IntAction implements g2.a_2 {
    public final int value;
    public final J.g0_2 target;

    public IntAction(int value, J.g0_2 target) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object a() {
        this.target.h(this.value);
        return Unit.INSTANCE;
    }
}
