// Stand-in for androidx.compose.runtime's mutableLongStateOf.
package androidx.compose.runtime;

public final class SnapshotLongStateKt {
    private SnapshotLongStateKt() {
    }

    public static MutableLongState mutableLongStateOf(long value) {
        return new ui.State(value);
    }
}
