/*
 * Runs one background job for a peer, chosen by index. Indexes 0 and 1 only queue jobs 2 and 3 on
 * the workers executor. Job 2 sends the peer's stored missed message and clears it, job 3 sends an
 * intro, and any other index sends an "unpair" message. Jobs 2 and 3 look the peer up again by id,
 * so they use the current record and do nothing for a peer that has since been removed.
 */
package app.bridge;

import java.io.IOException;

import org.json.JSONObject;

// Background jobs for one peer; index picks the job.
public final class PeerTask implements Runnable {

    public PeerTask(AppViewModel sync, Peer info, int index) {
        this.sync = sync;
        this.info = info;
        this.index = index;
    }

    public final AppViewModel sync;

    public final Peer info;

    public final int index;

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                AppViewModel prefs = this.sync;
                // Only hands the real work to the workers executor as index 2, so the caller's
                // thread does not wait on the network.
                Runnable command = new PeerTask(prefs, this.info, 2);
                prefs.workers.execute(command);
                return;
            }
            case 1: {
                AppViewModel prefs = this.sync;
                Runnable command = new PeerTask(prefs, this.info, 3);
                prefs.workers.execute(command);
                return;
            }
            case 2: {
                AppViewModel prefs = this.sync;
                String id = info.id;
                Peer peer = (Peer) prefs.state.peers.get(id);
                if (peer == null)
                    return;
                // Nothing is sent when missedFor returns null for this peer.
                JSONObject missed = prefs.missedFor(peer);
                if (missed == null)
                    return;
                try {
                    // Success records the seen value and removes the stored message, saving the
                    // map at once.
                    AppViewModel.markSeen(prefs, peer,
                            prefs.client.sendMessage(peer, missed).getSecond());
                    prefs.missed.remove(id);
                    prefs.saveMissed();
                } catch (Exception error) {
                    // Plan-limit errors also discard the stored message; any other error keeps it
                    // for a later attempt.
                    if (PairingCrypto.isFreeAsleepError(error)
                            || PairingCrypto.isFreeMonthError(error)) {
                        prefs.missed.remove(id);
                        prefs.saveMissed();
                    }
                }
                return;
            }
            case 3: {
                AppViewModel prefs = this.sync;
                Peer peer = (Peer) prefs.state.peers.get(info.id);
                if (peer == null)
                    return;
                prefs.sendIntro(peer);
                return;
            }
            default: {
                AppViewModel prefs = this.sync;
                Peer peer = info;
                try {
                    PeerClient pairing = prefs.client;
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("type", "unpair");
                    pairing.sendMessage(peer, jSONObject);
                } catch (Exception error) {
                    // The relay is tried only after an IOException and when canAccess allows it;
                    // every other failure, and any relay failure, is ignored.
                    if (((error instanceof IOException)) && prefs.relay
                            .canAccess(peer)) {
                        try {
                            RelayClient relay = prefs.relay;
                            JSONObject body = new JSONObject();
                            body.put("type", "unpair");
                            relay.sendMessage(peer, body, "msg");
                        } catch (Exception error2) {
                        }
                    }
                }
                return;
            }
        }
    }
}
