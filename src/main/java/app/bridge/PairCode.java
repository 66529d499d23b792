/*
 * Holds a pairing code with its label, port and expiry time, plus a counter of attempts that
 * starts at zero and can be updated from several threads.
 */
package app.bridge;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class PairCode {

    public final String label;

    public final int port;

    public final String code;

    public final long expiresAt;

    public final AtomicInteger attempts = new AtomicInteger();

    public PairCode(String label, int port, String code, long expiresAt) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.label = label;
        this.port = port;
        this.code = code;
        this.expiresAt = expiresAt;
    }
}
