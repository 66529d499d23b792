// Stand-in for kotlin.sequences.ConstrainedOnceSequence (obfuscated name): hands on to the
// sequence that kotlin built.
package o2;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class a_2 implements c_2 {
    private final Sequence sequence;

    public a_2(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        return this.sequence.iterator();
    }
}
