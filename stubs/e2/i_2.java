// Stand-in for kotlin.io.FilesKt (obfuscated name and member names).
package e2;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

public final class i_2 {
    private i_2() {
    }

    /** deleteRecursively */
    public static boolean V(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** writeTextImpl, what File.writeText writes with */
    public static void Z(OutputStream out, String text, Charset charset) {
        FilesKt.writeTextImpl(out, text, charset);
    }
}
