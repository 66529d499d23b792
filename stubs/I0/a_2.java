// Stand-in for Compose's CommitTextCommand (obfuscated name); compile-only.
package I0;

public final class a_2 {
    public a_2(String text, int cursor) {
    }
}
