// Stand-in for Compose's CompositionLocalMap (readable name); the stand-in keeps locals in the
// composer, so the map handed to a node carries nothing.
package composition;

public interface LocalsMap {
}
