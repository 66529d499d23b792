// Stand-in for kotlin.Pair (obfuscated name): d is first, e is second. kotlin.Pair is final, so
// this is its own class; helpers that need a real kotlin.Pair convert it with toPair().
package T1;

public class h_2 {
    public final Object d;
    public final Object e;

    public h_2(Object first, Object second) {
        this.d = first;
        this.e = second;
    }

    public final kotlin.Pair toPair() {
        return new kotlin.Pair(this.d, this.e);
    }
}
