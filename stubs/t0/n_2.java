// Stand-in for Compose's node factory function type (obfuscated name).
package t0;

public interface n_2 extends nodes.NodeConstructor {
}
