// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl, a bound function reference (obfuscated
// name). The constructor takes its arguments in another order, and e is the bound receiver.
package h2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class g_2 extends FunctionReferenceImpl {
    public final Object e;

    public g_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.e = receiver;
    }
}
