// Stand-in for Compose's DialogProperties (obfuscated name).
package R0;

public final class r_2 {
    public r_2(int defaults) {
    }
}
