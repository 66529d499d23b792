/*
 * Runs one of three no-argument actions chosen by kind: return the stored bytes, finish the share
 * activity, or compute a transfer's progress.
 */
package app.bridge;

import com.quanetec.phonebridge.ShareActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultAction implements Function0 {
    public final int kind;

    public final Object payload;

    public ResultAction(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.payload;
            case 1:
                ((ShareActivity) this.payload).finish();
                return Unit.INSTANCE;
            default:
                TransferRecord transferRecord = (TransferRecord) this.payload;
                long size = transferRecord.size;
                // Progress is done divided by size as a float, e.g. 50 of 200 gives 0.25; a size
                // of zero or less gives 0 instead of dividing.
                return size > 0 ? (float) transferRecord.done / size : 0.0F;
        }
    }
}
