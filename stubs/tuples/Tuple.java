// Stand-in for kotlin.Pair (invented name); the same type as T1.h_2.
package tuples;

public class Tuple extends T1.h_2 {
    public Tuple(Object first, Object second) {
        super(first, second);
    }
}
