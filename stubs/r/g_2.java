// Stand-in for Compose's Arrangement.spacedBy (SpacedAligned) (obfuscated name); layout is not done.
package r;

public final class g_2 implements b_2 {
    public g_2(float space, boolean rtlMirror, Object alignment) {
    }
}
