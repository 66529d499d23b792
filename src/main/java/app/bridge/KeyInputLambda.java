/*
 * Keeps a produced value equal to the PIN wait left by polling PinState once a second in a
 * blocking loop; invoke builds a fresh instance bound to the given scope through create and runs
 * its body to the end.
 */
package app.bridge;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Producer for the PIN screen's wait ticker (produceState). It sets the state to
 * PinState.remainingWaitSeconds() once a second until its thread is interrupted because the screen
 * left the composition.
 */
public final class KeyInputLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Object scope;

    /**
     * The arity argument is ignored and the scope left null; create is what supplies a real one.
     */
    public KeyInputLambda(int arity, kotlin.coroutines.Continuation continuation) {
        this(null, continuation);
    }

    public KeyInputLambda(Object scope, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        KeyInputLambda runner = (KeyInputLambda) create(scope, (kotlin.coroutines.Continuation) continuation);
        return runner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new KeyInputLambda(value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any polling starts.
        ResultKt.throwOnFailure(result);
        // The scope is the produced state itself.
        J.c0_2 seconds = (J.c0_2) this.scope;
        // It keeps polling while the PIN screen is shown, so a wait set by a later wrong PIN shows
        // up too; leaving the composition interrupts it.
        while (true) {
            seconds.setValue(PinState.remainingWaitSeconds());
            try {
                // Thread.sleep blocks the running thread instead of suspending, so the loop ends
                // only through interruption.
                Thread.sleep(1000L);
            } catch (InterruptedException interrupted) {
                // Restores the interrupt flag that catching cleared, so code further up still sees
                // the interruption.
                Thread.currentThread().interrupt();
                return Unit.INSTANCE;
            }
        }
    }
}
