// Stand-in for Compose's Composer.Empty marker class, merged by R8 with the structural equality
// policy: J.l_2.a is the empty marker, i the policy.
package J;

public final class W_2 implements runtime.Marker, androidx.compose.runtime.SnapshotMutationPolicy {
    public static final W_2 i = new W_2("structuralEqualityPolicy");

    private final String name;

    W_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
