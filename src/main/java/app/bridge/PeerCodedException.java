/*
 * Checked exception pairing a message with a numeric code; the message is checked non-null through
 * the Kotlin intrinsics before the code is stored.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exception carrying an integer code fixed at construction.
 */
public final class PeerCodedException extends Exception {
    public final int code;

    public PeerCodedException(String str, int i) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "msg");
        this.code = i;
    }
}
