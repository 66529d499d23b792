/*
 * Progress callback for an outgoing transfer. Each call builds a TransferRecord from deviceId,
 * direction "out", the peer's name, the clip file's name, the given total and progress, status
 * "active" and the current time. It then hands the record to the view model's putTransfer.
 */
package app.bridge;

import java.io.File;
import java.security.SecureRandom;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TransferRecordSaver implements Function2 {
    public final AppViewModel hub;
    public final String deviceId;
    public final Peer peer;
    public final File clipFile;

    public TransferRecordSaver(AppViewModel hub, String deviceId, Peer peer, File clipFile) {
        this.hub = hub;
        this.deviceId = deviceId;
        this.peer = peer;
        this.clipFile = clipFile;
    }

    @Override // Function2
    public final Object invoke(Object progress, Object total) {
        // Arguments arrive as progress, then total; ProgressScaler passes its scaled value first
        // and its numerator second.
        long progressValue = (Long) progress;
        long totalValue = (Long) total;
        String peerName = this.peer.name;
        String name = this.clipFile.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        SecureRandom random = PairingCrypto.random;
        long now = System.currentTimeMillis();
        // Each call builds a new record instead of changing an earlier one; only the progress,
        // total and time differ between calls for the same file.
        TransferRecord transferRecord = new TransferRecord(this.deviceId, "out", peerName, name, totalValue, progressValue, "active", null, now);
        this.hub.putTransfer(transferRecord);
        return Unit.INSTANCE;
    }
}
