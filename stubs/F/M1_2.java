// Stand-in for Compose material's Text (obfuscated name); see material.Texts.
package F;

public final class M1_2 {
    private M1_2() {
    }

    public static void b(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Object composer, int changed,
            int changed1, int defaults) {
        // Colour, style, wrapping and line limits are dropped here.
        material.Texts.text(text == null ? "" : text.toString(), modifier, composer);
    }
}
