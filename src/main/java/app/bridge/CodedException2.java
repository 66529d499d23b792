package app.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exception carrying an integer code fixed at construction.
 */
public final class CodedException2 extends Exception {
    public final int code;

    public CodedException2(String str, int i) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "msg");
        this.code = i;
    }
}
