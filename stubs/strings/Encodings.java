// Stand-in for kotlin.text.Charsets (invented name): utf8 is UTF_8.
package strings;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class Encodings {
    public static final Charset utf8 = Charsets.UTF_8;

    private Encodings() {
    }
}
