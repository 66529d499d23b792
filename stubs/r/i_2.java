// Stand-in for an alignment lambda Compose's Arrangement.spacedBy takes (obfuscated name).
package r;

public final class i_2 {
    public i_2(int kind, int value) {
    }
}
