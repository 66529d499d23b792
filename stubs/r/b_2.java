// Stand-in for Compose's Arrangement.Horizontal/Vertical type (obfuscated name).
package r;

public interface b_2 {
}
