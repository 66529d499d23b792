/*
 * Transforms that record a peer in AppState.peers, keyed by peer id, and return a new AppState.
 * Mode 0 inserts or replaces the peer, merging its addresses with those already known, keeping
 * known sharing flags and stamping the current time. Any other mode copies an already known peer
 * with deviceName passed to copyWith, and returns the state unchanged for an unknown id.
 */
package app.bridge;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PeerStateUpdate implements Function1 {
    public final int mode;
    public final Peer peer;
    public final String deviceName;

    public PeerStateUpdate(Peer peer, String deviceName, int mode) {
        this.mode = mode;
        this.peer = peer;
        this.deviceName = deviceName;
    }

    @Override // Function1
    public final Object invoke(Object state) {
        Peer peer = this.peer;
        switch (this.mode) {
            case 0: {
                AppState appState = (AppState) state;
                Intrinsics.checkNotNullParameter(appState, "s");
                Map peers = appState.peers;
                Peer known = (Peer) peers.get(peer.id);
                List knownAddrs = CollectionsKt.emptyList();
                String deviceName = this.deviceName;
                // The new list starts with deviceName when it is non-null, followed by the
                // incoming peer's addrs.
                ArrayList addrs = (ArrayList) CollectionsKt.plus(deviceName != null ? kotlin.collections.CollectionsKt.listOf(deviceName) : knownAddrs, peer.addrs);
                if (known != null) {
                    List previousAddrs = known.addrs;
                    if (previousAddrs != null) {
                        knownAddrs = previousAddrs;
                    }
                }
                // New addresses come first, then known ones; duplicates keep their first position
                // and the list is capped at 6. For example, deviceName a, incoming [b, c] and
                // known [c, d, e, f, g] give [a, b, c, d, e, f].
                List mergedAddrs = CollectionsKt.take(CollectionsKt.distinct(CollectionsKt.plus(addrs, knownAddrs)), 6);
                // A peer seen for the first time gets clip, files and shots all true; a known peer
                // keeps its own three flags.
                boolean clip = known != null ? known.clip : true;
                boolean files = known != null ? known.files : true;
                boolean shots = known != null ? known.shots : true;
                SecureRandom random = PairingCrypto.random;
                long now = System.currentTimeMillis();
                // Without a new deviceName, the known peer's lastAddr is kept, and a peer not seen
                // before gets null.
                if (deviceName == null) {
                    if (known != null) {
                        deviceName = known.lastAddr;
                    } else {
                        deviceName = null;
                    }
                }
                // id, pub, name, platform, port and pro come from the incoming peer; only the
                // addresses, flags, time and deviceName are merged.
                Peer updated = new Peer(peer.id, peer.pub, peer.name, peer.platform, peer.port, mergedAddrs, clip, files, shots, now, deviceName, peer.pro, null, 4096);
                // MapsKt.plus returns a new map with this id mapped to the updated peer, so the
                // input state's map is left unchanged.
                return AppState.copy(appState, null, MapsKt.plus(peers, new kotlin.Pair(peer.id, updated)), null, null, null, 59);
            }
            default: {
                AppState appState = (AppState) state;
                Intrinsics.checkNotNullParameter(appState, "s");
                Map peers = appState.peers;
                String id = peer.id;
                Peer known = (Peer) peers.get(id);
                // An unknown id returns the input state as is, so this mode never adds a peer.
                if (known != null) {
                    Peer updated = Peer.copyWith(known, null, null, 0, null, false, false, false, 0L, null, this.deviceName, 6143);
                    appState = AppState.copy(appState, null, MapsKt.plus(peers, new kotlin.Pair(id, updated)), null, null, null, 59);
                }
                return appState;
            }
        }
    }
}
