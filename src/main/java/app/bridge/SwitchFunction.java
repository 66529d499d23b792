/*
 * Serves several small callbacks from one Function1 class, chosen by kind: a path test, constant
 * results, a PIN unlock, hex formatting of a byte, a file's usable space, integer negation, and
 * reading an id or index from a record. Each kind casts its argument differently, so callers must
 * pair the kind with the matching input.
 */
package app.bridge;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // True for the exact path /pb/file or any path starting with /r/. A null path
                // throws.
                return Boolean.valueOf(str.equals("/pb/file") || str.startsWith("/r/"));
            case 1:
                return Boolean.FALSE;
            case 2:
                return 0;
            case 4:
                PinState.setLocked(false);
                return Unit.INSTANCE;
            case 5:
                // Formats one byte as two lowercase hex digits: -1 gives ff and 10 gives 0a.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 6:
                return Unit.INSTANCE;
            case 7:
                File file = (File) obj;
                return Long.valueOf(file.getUsableSpace());
            case 8:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 9:
                TransferRecord transferRecord = (TransferRecord) obj;
                return transferRecord.id;
            case 10:
                TransferRecord transferRecord2 = (TransferRecord) obj;
                return transferRecord2.id;
            case 11:
                MediaItem mediaItem = (MediaItem) obj;
                return mediaItem.index;
            case 12:
                ClipItem clipboardItem = (ClipItem) obj;
                return clipboardItem.id;
            // Kind 3 and any kind above 12 return null.
            default:
                return null;
        }
    }
}
