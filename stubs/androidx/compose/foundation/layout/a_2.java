// Stand-in for Compose foundation's BoxScope (obfuscated name).
package androidx.compose.foundation.layout;

public final class a_2 {
    public static final a_2 INSTANCE = new a_2();

    private a_2() {
    }
}
