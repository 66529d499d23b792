// Stand-in for androidx.activity's PickVisualMediaRequest (obfuscated name): images and videos.
package e;

/**
 * Holds no media type, unlike androidx.activity's request, which carries one; f.a_2 ignores its
 * input anyway.
 */
public final class h_2 {
    public h_2() {
    }
}
