/*
 * Binds a fixed int to target: each invoke passes value to target.h and returns Unit.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntAction implements Function0 {
    public final int value;
    public final J.g0_2 target;

    public IntAction(int value, J.g0_2 target) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.h(this.value);
        return Unit.INSTANCE;
    }
}
