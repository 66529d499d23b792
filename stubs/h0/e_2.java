// Stand-in for Compose's ImageVector.Builder (obfuscated name): a addPath, b build. Paths are
// not drawn, so only the name is kept.
package h0;

public final class e_2 {
    private final String name;

    public e_2(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode,
            boolean autoMirror, int defaults) {
        this.name = name;
    }

    /**
     * Returns the builder without adding the path, unlike Compose's addPath.
     */
    public static e_2 a(e_2 builder, java.util.List pathNodes, Object fill) {
        return builder;
    }

    public f_2 b() {
        return new f_2(name);
    }
}
