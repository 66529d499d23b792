// Stand-in for Compose's TextLayoutResultProxy (obfuscated name); compile-only.
package x;

public class q0 {
}
