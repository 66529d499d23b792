// Stand-in for Compose's RowMeasurePolicy type (readable name); the object is r.O_2.
package layout;

public interface RowPolicy {
}
