// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (obfuscated name): d is the element. The real
// class is final, so this is its own class.
package h2;

public final class p_2 {
    public boolean d;
}
