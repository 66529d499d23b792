// Stand-in for Compose material's Icon (obfuscated name); see material.IconViews.
package F;

public final class V_2 {
    private V_2() {
    }

    public static void a(Object image, String description, Object modifier, long tint, Object composer, int changed, int defaults) {
        // Tint is dropped here.
        material.IconViews.icon(image, description, modifier, composer);
    }
}
