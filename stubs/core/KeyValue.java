// Stand-in for kotlin.Pair (invented name); the same type as T1.h_2.
package core;

public class KeyValue extends T1.h_2 {
    public KeyValue(Object first, Object second) {
        super(first, second);
    }
}
