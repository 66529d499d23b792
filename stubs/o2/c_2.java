// Stand-in for kotlin.sequences.Sequence (obfuscated name).
package o2;

public interface c_2 extends kotlin.sequences.Sequence {
}
