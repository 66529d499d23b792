// Stand-in for Compose's ImageVector type (readable name); the object is h0.f_2.
package vectors;

public interface VectorImage {
}
