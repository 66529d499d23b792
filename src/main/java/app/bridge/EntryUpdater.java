/*
 * Updates one paired peer inside an immutable AppState. invoke looks up the peer stored under
 * entry.id and, if it is found, returns a new state whose peers map holds a copy with this id,
 * method, port, path and the current time. A missing peer returns the state unchanged.
 */
package app.bridge;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class EntryUpdater implements Function1 {
    public final Peer entry;
    public final String path;
    public final String id;
    public final String method;
    public final int port;

    public EntryUpdater(Peer entry, String path, String id, String method, int port) {
        this.entry = entry;
        this.path = path;
        this.id = id;
        this.method = method;
        this.port = port;
    }

    @Override
    public final Object invoke(Object obj) {
        AppState appState = (AppState) obj;
        Peer entry = this.entry;
        String key = entry.id;
        Map peers = appState.peers;
        // Lookup and replacement both use entry.id as the map key, so the copy stays under that
        // key even if this.id differs.
        Peer pairedDevice = (Peer) peers.get(key);
        if (pairedDevice != null) {
            SecureRandom random = PairingCrypto.random;
            long now = System.currentTimeMillis();
            // Example: path a with stored addresses b, a, c, d, e, f, g gives a, b, c, d, e, f.
            String path = this.path;
            // Puts this address first, drops repeats and keeps at most six.
            List addrs = CollectionsKt.take(CollectionsKt.distinct(CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(path), pairedDevice.addrs)), 6);
            Peer updated = Peer.copyWith(pairedDevice, this.id, this.method, this.port, addrs, false, false, false, now, path, null, 6595);
            appState = AppState.copy(appState, null, MapsKt.plus(peers, new Pair(entry.id, updated)), null, null, null, 59);
        }
        return appState;
    }
}
