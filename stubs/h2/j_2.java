// Stand-in for kotlin.jvm.internal.Lambda, the base class of compiled lambdas (obfuscated name).
package h2;

public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
