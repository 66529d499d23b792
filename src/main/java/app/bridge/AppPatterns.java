package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppPatterns {
    /**
     * creates a new empty file in the same parent and returns it. createNewFile never replaces an
     * existing file, and its IOException propagates
     */
    public static final java.io.File createUniqueFile(java.io.File file) throws java.io.IOException {
        kotlin.Pair pair;
        String name = file.getName();
        Intrinsics.checkNotNull(name);
        int dotIndex = name.lastIndexOf('.');
        // when dotIndex is 0 or less, the whole name is the base and the suffix is empty. Otherwise the
        // suffix starts at dotIndex, e.g. "a.txt" with dotIndex = 1 gives "a" and ".txt", then "a (2).txt"
        if (dotIndex <= 0) {
            pair = new kotlin.Pair(name, "");
        } else {
            String substring = name.substring(0, dotIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = name.substring(dotIndex);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            pair = new kotlin.Pair(substring, substring2);
        }
        String str = (String) pair.getFirst();
        String str2 = (String) pair.getSecond();
        int i = 1;
        // try "name.ext", then "name (2).ext", "name (3).ext", ... until one can be created
        while (true) {
            java.io.File file2 = i == 1 ? file : new java.io.File(file.getParentFile(), str + " (" + i + ")" + str2);
            if (file2.createNewFile()) {
                return file2;
            }
            i++;
        }
    }
    public static final String roomEndedMessage = Translations.format(
            "This room has ended.", new Object[0]);
    public static final kotlin.text.Regex roomPathPattern = new kotlin.text.Regex("^/r/([A-Za-z0-9_-]{22})(/.*)?$");
    public static final kotlin.text.Regex mimeTypePattern = new kotlin.text.Regex("^(image/(?!svg)|video/)[\\w.+-]{1,60}$");
    public static final kotlin.text.Regex slugPattern = new kotlin.text.Regex("^[A-Za-z0-9_-]{8,32}$");
    /**
     * either bound may be empty: "bytes=-500", "bytes=100-" and even "bytes=-" all match
     */
    public static final kotlin.text.Regex rangePattern = new kotlin.text.Regex("^bytes=(\\d*)-(\\d*)$");
}
