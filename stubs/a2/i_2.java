// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated name): h is create with
// its arguments swapped, k is invokeSuspend. It extends SuspendLambda's own base class,
// ContinuationImpl, because SuspendLambda's typed function supertype would clash with the raw
// function interfaces its subclasses implement.
package a2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class i_2 extends ContinuationImpl {
    public i_2(int arity, Continuation completion) {
        super(completion);
    }

    public abstract Continuation h(Continuation completion, Object value);

    public abstract Object k(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return h(completion, value);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }
}
