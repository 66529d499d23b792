// Stand-in for Compose's SnapshotMutableState (obfuscated name); the object is always ui.State.
package J;

public interface j0_2 extends c0_2 {
}
