// Stand-in for kotlin.sequences.SequencesKt (obfuscated name): V is Iterator.asSequence(), a
// sequence that can be iterated only once.
package o2;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

public final class e_2 {
    private e_2() {
    }

    public static c_2 V(Iterator iterator) {
        return new a_2(SequencesKt.asSequence(iterator));
    }
}
