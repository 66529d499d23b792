// Stand-in for androidx.compose.runtime.SnapshotMutationPolicy (only structural equality is used).
package androidx.compose.runtime;

/**
 * Declares no equivalent method, unlike Compose's SnapshotMutationPolicy.
 */
public interface SnapshotMutationPolicy {
}
