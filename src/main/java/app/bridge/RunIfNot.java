/*
 * Calls the wrapped Function0 only while disabled is false and always returns Unit, so the wrapped
 * action's own result is dropped.
 */
package app.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the wrapped action unless disabled.
public final class RunIfNot implements Function0 {
    public final boolean disabled;
    public final Function0 value;

    public RunIfNot(final boolean disabled, final Function0 value) {
        this.disabled = disabled;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (!this.disabled) {
            this.value.invoke();
        }
        return Unit.INSTANCE;
    }
}
