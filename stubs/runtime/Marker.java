// Stand-in for Compose's Composer.Empty marker type (merged by R8 with the structural equality
// policy); runtime.Slots.empty is the marker a remembered slot holds before it is first written.
package runtime;

public interface Marker {
    Marker defaultPolicy = J.W_2.i;
}
