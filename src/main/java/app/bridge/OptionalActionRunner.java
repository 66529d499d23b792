package app.bridge;

/**
 * Coroutine that calls onDone only when state is null. With a PairCode present, it does nothing.
 */
public final class OptionalActionRunner extends a2.i_2 implements kotlin.jvm.functions.Function2 {
    public final PairCode state;
    public final kotlin.jvm.functions.Function0 onDone;

    public OptionalActionRunner(PairCode state, kotlin.jvm.functions.Function0 onDone, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        Object coroutineScope = scope;
        OptionalActionRunner runner = (OptionalActionRunner) h((kotlin.coroutines.Continuation) continuation, coroutineScope);
        kotlin.Unit unit = T1.o_2.a;
        // The result of k is dropped, and the caller always gets unit back.
        runner.k(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(kotlin.coroutines.Continuation continuation, Object value) {
        return new OptionalActionRunner(this.state, this.onDone, continuation);
    }

    @Override
    public final Object k(Object result) {
        Q0.a_2.T(result);
        if (this.state == null) {
            this.onDone.invoke();
        }
        return T1.o_2.a;
    }
}
