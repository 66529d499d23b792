// Stand-in for Compose's Modifier (obfuscated name).
package V;

public interface q_2 {
}
