/*
 * Accepts a file only when its name begins with "clip-": "clip-7.png" passes, while "my-clip.png"
 * does not.
 */
package app.bridge;

import java.io.File;
import java.io.FileFilter;
import kotlin.jvm.internal.Intrinsics;

public final class ClipFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return name.startsWith("clip-");
    }
}
