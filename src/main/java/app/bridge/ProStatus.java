/*
 * Wraps a bound reference to a view-model method as a no-argument function, so the room can ask
 * for the current licence state whenever a request arrives.
 */
package app.bridge;

import kotlin.jvm.functions.Function0;

/**
 * Function reference to AppViewModel.isPro, handed to the room so it can apply the free plan's
 * guest limit at request time.
 */
public final class ProStatus extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {

    public ProStatus(int arity, Object receiver, Class owner, String name, String signature, int index, int location) {
        super(arity, receiver, owner, name, signature, index);
    }

    /**
     * Casts the bound receiver to AppViewModel and calls isPro on every invocation, so the answer
     * is never cached here.
     */
    public final Object isPro() {
        return ((AppViewModel) this.receiver).isPro();
    }

    @Override
    public final Object invoke() {
        return isPro();
    }
}
