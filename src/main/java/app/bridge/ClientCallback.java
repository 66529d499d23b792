/*
 * Counts the paired peers in the hub's state whose id differs from the argument and, depending on
 * kind, answers yes/no or the count.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;

/**
 * The hub's answers to PeerClient about the other paired devices, for the free plan's one-device
 * rule. Kind 0 (flagStore): true when a device other than the given id is already paired. Kind 1
 * (stringStore): how many devices other than the given id are paired.
 */
public final class ClientCallback implements Function1 {
    public final AppViewModel hub;
    public final int kind;

    public ClientCallback(AppViewModel hub, int kind) {
        this.hub = hub;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object id) {
        int others = 0;
        for (Object peer : hub.state.peers.values()) {
            if (!((Peer) peer).id.equals(id)) {
                others++;
            }
        }
        // Any kind other than 0 returns the count; for example, peers A and B asked about A give
        // 1, so kind 0 answers true.
        if (kind == 0) {
            return others > 0;
        }
        return others;
    }
}
