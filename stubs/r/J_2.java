// Stand-in for Compose's PaddingValues (obfuscated name); layout is not done.
package r;

public class J_2 {
    public J_2(float start, float top, float end, float bottom) {
    }
}
