/*
 * Index 0 shows a notice now and queues a delayed follow-up on the main thread; any other index
 * broadcasts a theme message to every peer for which isAsleep is false. The retries counter on the
 * shared model ties each delayed runnable to the notice that scheduled it.
 */
package app.bridge;

import java.util.ArrayList;

import org.json.JSONObject;

// Index 0 shows a timed message; any other index sends a theme id to the awake peers.
public final class ThemeTask implements Runnable {

    public ThemeTask(AppViewModel sync, String id, long clock, int index) {
        this.sync = sync;
        this.id = id;
        this.clock = clock;
        this.index = index;
    }

    public final AppViewModel sync;

    public final String id;

    public final long clock;

    public final int index;

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                AppViewModel hub = this.sync;
                String id = this.id;
                hub.noticeState.setValue(id);
                        // The incremented counter value goes to the delayed runnable, and clock is
                        // used as its delay in milliseconds.
                        int run = ++hub.retries;
                        hub.mainHandler.postDelayed(new PendingRunnable(run, 0, hub), clock);
                return;
            }
            default: {
                AppViewModel hub = this.sync;
                String id = this.id;
                long clock = this.clock;
                // Awake peers are collected first, then each gets its own "theme" message carrying
                // the id and clock.
                ArrayList<Peer> awake = new ArrayList<>();
                for (Object o : hub.state.peers.values()) {
                    Peer peer = (Peer) o;
                    if (!hub.isAsleep(peer)) {
                        awake.add(peer);
                    }
                }
                for (Peer peer : awake) {
                            // Each failure is ignored on its own, so one unreachable peer does not
                            // stop the rest.
                            try {
                                PeerClient pairing = hub.client;
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("type", "theme").put("id", id).put("t", clock);
                                pairing.sendMessage(peer, jSONObject);
                            } catch (Exception error) {
                            }
                        }
                return;
            }
        }
    }
}
