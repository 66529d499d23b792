/*
 * Checked exception with an optional message; the one-String constructor throws if the message is
 * null, and the int argument is ignored.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class RoomException extends Exception {
    public RoomException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public RoomException() {
        super();
    }

    public RoomException(String s, int i) {
        super(s);
    }
}
