// Stand-in for Compose's TextAlign (obfuscated name); text is not laid out.
package N0;

public final class i_2 {
    public i_2(int value) {
    }
}
