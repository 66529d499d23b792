// Stand-in for Compose's LazyItemScope (readable name); the object is s.c_2.
package layout;

public interface LayoutScope {
}
