package app.bridge;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.FileFilter;

public final class ClipFileFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Accepts only names that begin with "clip-". The match is case-sensitive.
        return name.startsWith("clip-");
    }
}
