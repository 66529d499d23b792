// Stand-in for Compose's OffsetMapping (obfuscated name); compile-only.
package I0;

public class s_2 {
}
