// Stand-in for Compose's node setter function type (obfuscated name).
package t0;

public interface h_2 extends nodes.NodeSetter {
}
