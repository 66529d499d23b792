/*
 * Coroutine body that calls onDone only when the captured PairCode is null, and otherwise does
 * nothing. invoke makes a new instance through create, so each run gets its own continuation, and
 * then runs invokeSuspend.
 */
package app.bridge;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionalActionRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PairCode state;
    public final Function0 onDone;

    public OptionalActionRunner(PairCode state, Function0 onDone, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onDone = onDone;
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        Object coroutineScope = scope;
        OptionalActionRunner runner = (OptionalActionRunner) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and the caller always gets unit back.
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new OptionalActionRunner(this.state, this.onDone, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before the state is checked.
        ResultKt.throwOnFailure(result);
        // The check reads the PairCode captured when the instance was built, not a live value, so
        // a code that appears later does not stop the callback.
        if (this.state == null) {
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
