/*
 * Throttles transfer progress. Called with the running byte count, it publishes an "in"
 * TransferRecord marked "active" through putTransfer. It does so only when enough bytes have
 * passed since the last report or the count equals totalBytes. For example, with totalBytes of 10
 * MiB and the counter at 0: 4 MiB reports nothing, 9 MiB reports and moves the counter to 9437184,
 * and 10 MiB reports again as the final update.
 */
package app.bridge;

import java.security.SecureRandom;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * counter.element holds the byte count at the last report, and it only advances when a report is
 * made
 */
public final class ProgressUpdater implements Function1 {
    public final kotlin.jvm.internal.Ref.LongRef counter;
    public final long totalBytes;
    public final AppViewModel viewModel;
    public final String fileName;
    public final Peer target;
    public final String token;

    public ProgressUpdater(kotlin.jvm.internal.Ref.LongRef counter, long totalBytes, AppViewModel viewModel, String fileName, Peer target, String token) {
        this.counter = counter;
        this.totalBytes = totalBytes;
        this.viewModel = viewModel;
        this.fileName = fileName;
        this.target = target;
        this.token = token;
    }

    @Override
    public final Object invoke(Object p1) {
        long bytesRead = (Long) p1;
        kotlin.jvm.internal.Ref.LongRef counter = this.counter;
        // position is the gap since the last report, not an absolute offset.
        long position = bytesRead - counter.element;
        long total = this.totalBytes;
        // report at most every 8 MiB, and once more when the transfer is complete
        if (position >= 8388608L || bytesRead == total) {
            counter.element = bytesRead;
            String fileName = this.fileName;
            Peer target = this.target;
            SecureRandom random = PairingCrypto.random;
            long currentTimeMillis = System.currentTimeMillis();
            String token = this.token;
            String name = target.name;
            TransferRecord record = new TransferRecord(fileName, "in", name, token, total, bytesRead, "active", null, currentTimeMillis);
            this.viewModel.putTransfer(record);
        }
        return Unit.INSTANCE;
    }
}
