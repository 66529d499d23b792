/*
 * Checked exception pairing a required non-null message with a public integer code.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class CodedException extends Exception {
    public final int code;

    public CodedException(String msg, int code) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.code = code;
    }
}
