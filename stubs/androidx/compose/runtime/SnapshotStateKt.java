// Stand-in for androidx.compose.runtime's mutableStateOf and structuralEqualityPolicy.
package androidx.compose.runtime;

public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    /**
     * policy is ignored, unlike Compose, which uses it to decide whether a write changes the
     * state.
     */
    public static MutableState mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new ui.State(value);
    }

    public static SnapshotMutationPolicy structuralEqualityPolicy() {
        return J.W_2.i;
    }
}
