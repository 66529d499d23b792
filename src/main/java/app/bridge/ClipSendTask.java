/*
 * Sends one clipboard item to paired peers, choosing the targets, building a JSON packet and
 * delivering it. When paused, or when every target is asleep, it toasts and reports false.
 * Otherwise the target list is narrowed by the free-plan check, then a "clip" packet carrying the
 * text or Base64 image plus its hash and a timestamp is sent directly to each peer. Peers that
 * fail for a reason other than a plan limit are retried through the relay, or stored in the shared
 * missed map. The result toast, the free counter and the callback come last.
 */
package app.bridge;

import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

// Sends one clipboard item to the paired peers, directly or through the relay.
public final class ClipSendTask implements Runnable {

    public ClipSendTask(AppViewModel sync, boolean interactive, Function1 callback, Peer only, ClipPayload type) {
        this.sync = sync;
        this.interactive = interactive;
        this.callback = callback;
        this.only = only;
        this.type = type;
    }

    public final AppViewModel sync;

    public final boolean interactive;

    public final Function1 callback;

    public final Peer only;

    public final ClipPayload type;

    @Override
    public final void run() {
        try {
            AppViewModel clip = this.sync;
            boolean interactive = this.interactive;
            Function1 callback = this.callback;
            Peer only = this.only;
            ClipPayload type = this.type;
            // While paused nothing is sent or remembered; the toast appears only when interactive
            // is false, and the callback still gets false.
            if (clip.state.settings.paused) {
                        if (!interactive) {
                            clip.toast(
                                    Translations.translate("Sync is paused."),
                                    2500L);
                        }
                        if (callback != null) {
                            callback.invoke(false);
                        }
                        return;
                    }
            List list;
            // With only set, it is the one target; otherwise every peer with
            // clip set.
            if (only != null) {
                list = kotlin.collections.CollectionsKt.listOf(only);
            } else {
                List<Peer> clipPeers = new ArrayList<>();
                for (Object o : clip.state.peers.values()) {
                    Peer peer = (Peer) o;
                    if (peer.clip) {
                        clipPeers.add(peer);
                    }
                }
                list = clipPeers;
            }
            // Drops targets for which isAsleep is true; list keeps every target so the message
            // below can tell "none paired" from "all asleep".
            List<Peer> throttled = new ArrayList<>();
            for (Object o : list) {
                Peer peer = (Peer) o;
                if (!clip.isAsleep(peer)) {
                    throttled.add(peer);
                }
            }
            // With no awake target, an empty list gives "No device paired yet." and otherwise the
            // first target's name is used; with only set and asleep, that is only's name.
            if (throttled.isEmpty()) {
                        if (!interactive) {
                            clip.toast(
                                    list.isEmpty() ? Translations
                                            .translate("No device paired yet.") :
                            Translations.translate(
                                            "{0} is asleep (free plan). Tap Use this one in Devices first.",
                                            ((Peer) list.get(0)).name), 2500L);
                        }
                        if (callback != null) {
                            callback.invoke(false);
                        }
                        return;
                    }
            // Narrows the targets only when freeLimitReached is true and at least one of them
            // fails hasPro; the targets that pass hasPro are kept, and if none pass the send stops
            // with false.
            if (clip.freeLimitReached() && !throttled.isEmpty()) {
                        // Only narrow the targets when at least one of them may not be sent to.
                        boolean allAllowed = true;
                        Iterator iterator
                                = throttled.iterator();
                        while (iterator.hasNext()) {
                            if (!clip.hasPro((Peer) iterator.next())) {
                                allAllowed = false;
                                break;
                            }
                        }
                        if (!allAllowed) {
                            List<Peer> freePeers = new ArrayList<>();
                            for (Peer peer : throttled) {
                                if (clip.hasPro(peer)) {
                                    freePeers.add(peer);
                                }
                            }
                            // The limit toast needs an empty freePeers and a false interactive; in
                            // every other case noteFreeMonth is called instead.
                            if (freePeers.isEmpty() && !interactive) {
                                clip.toast(
                                        PairingCrypto.freeLimitMessage(),
                                        6000L);
                            } else
                                clip.noteFreeMonth();
                            if (freePeers.isEmpty()) {
                                if (callback != null) {
                                    callback.invoke(false);
                                }
                                return;
                            }
                            throttled = freePeers;
                        }
                    }
            SecureRandom random = PairingCrypto.random;
            long clock = System.currentTimeMillis();
            JSONObject packet;
            // Only text and image items can be sent; any other type throws
            // NoWhenBranchMatchedException, which escapes run without calling callback.
            if (type instanceof TextItem) {
                        String text = ((TextItem) type).text;
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("type", "clip").put("kind", "text").put("text", text)
                                .put("h", type.hash());
                        packet = jSONObject;
                    } else if (type instanceof ByteData) {
                        byte[] bytes = ((ByteData) type).bytes;
                        String encoded = Base64.getEncoder().encodeToString(bytes);
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("type", "clip").put("kind", "image").put("png", encoded)
                                .put("h", type.hash());
                        packet = jSONObject2;
                    } else
                        throw new NoWhenBranchMatchedException();
            // put returns the same JSONObject, so envelope and packet are one object; the "resent"
            // and "user" keys added later land in the object that is sent and stored.
            JSONObject envelope
                    = packet.put("t", clock);
            if (!interactive) {
                        envelope.put("user", true);
                    }
            // The hash and timestamp are recorded before any send, so they are kept even if every
            // delivery then fails.
            clip.remember(type.hash(), clock);
            List sentTo = new ArrayList();
            List<Peer> retry = new ArrayList<>();
            boolean counted = false;
            String lastLimitError = null;
            // Direct pass: each failure is sorted by kind, and only failures that are not plan
            // limits reach the relay pass below.
            for (Peer peer : throttled) {
                        try {
                            PeerClient pairing = clip.client;
                            Intrinsics.checkNotNull(envelope);
                            // sendMessage returns the reply JSON and a string that markSeen
                            // records for the peer; a reply of any kind clears the peer's stored
                            // missed packet.
                            kotlin.Pair replied = pairing.sendMessage(peer, envelope);
                            JSONObject reply = (JSONObject) replied.getFirst();
                            AppViewModel.markSeen(clip, peer, (String) replied.getSecond());
                            clip.missed.remove(peer.id);
                            if (reply.optBoolean("ok")) {
                                        sentTo.add(peer.name);
                                        // counted turns true once any peer that answered ok fails
                                        // hasPro, and then stays true; two ok peers that both pass
                                        // hasPro leave it false, so countFree is not called.
                                        if (!counted && clip
                                                .hasPro(peer)) {
                                            // a peer that may still be sent to does not count
                                        } else
                                            counted = true;
                                    }
                        } catch (Exception error) {
                            String message;
                            // Both plan-limit errors remove the peer's missed entry, so it is not
                            // retried or stored again.
                            if (PairingCrypto.isFreeAsleepError(error)) {
                                        clip.missed.remove(peer.id);
                                        message = Translations.translate(
                                                "{0} is on the free plan and is using another device right now.",
                                                peer.name);
                                    } else if (PairingCrypto.isFreeMonthError(error)) {
                                        clip.missed.remove(peer.id);
                                        long clock2 = System.currentTimeMillis();
                                        ConcurrentHashMap warned
                                                = clip.sessions;
                                        Long last = (Long) warned.get(peer.id);
                                        // Warnings are throttled per peer id through the sessions
                                        // map to one per 60000 ms, with a missing entry counted as
                                        // time 0. For example, last warned at 10000 and now 50000
                                        // gives 40000, so the message is null and the peer is
                                        // skipped.
                                        if ((clock2 - (last != null ? last : 0L)) < 60000L) {
                                            message = null;
                                        } else {
                                            warned.put(peer.id, clock2);
                                            message =
                                                    Translations.translate("{0} used its {1} free clipboard syncs this month.",
                                                            peer.name,
                                                            15);
                                        }
                                        if (message == null)
                                            continue;
                                    }
                                    else {
                                        // Any other failure is logged and the peer is queued for
                                        // the relay pass.
                                        Log.w("PB", "clip to " + peer.name + ": " + error);
                                        retry.add(peer);
                                        continue;
                                    }
                            lastLimitError = message;
                        }
                    }
            // The flag is set once, before the relay loop, so every relayed or stored copy carries
            // it.
            if (!retry.isEmpty()) {
                        envelope.put("resent", true);
                    }
            Throwable relayError = null;
            for (Peer peer : retry) {
                        // A relay send is tried only when canAccess allows it; success clears the
                        // missed entry, adds a "(through the relay)" label and updates counted by
                        // the same rule as the direct pass.
                        if (clip.relay.canAccess(peer)) {
                            try {
                                RelayClient relay = clip.relay;
                                Intrinsics.checkNotNull(envelope);
                                relay.sendMessage(peer, envelope, "clip");
                                clip.missed.remove(peer.id);
                                sentTo.add(Translations.translate(
                                        "{0} (through the relay)",
                                        peer.name));
                                if (!counted && clip
                                        .hasPro(peer)) {
                                    // a peer that may still be sent to does not count
                                } else
                                    counted = true;
                                continue;
                            } catch (Exception error) {
                                // Only a RelayException is kept for the final message; other relay
                                // failures fall through silently.
                                if (error instanceof RelayException) {
                                    relayError = error;
                                }
                            }
                        }
                        // A peer that the relay could not reach keeps the whole envelope under its
                        // id; PeerTask index 2 removes that entry after a later direct send
                        // succeeds.
                        clip.missed.put(peer.id, envelope);
                    }
            clip.saveMissed();
            // countFree runs at most once per item, however many peers received it.
            if (counted) {
                        clip.countFree();
                    }
            // Any delivery adds the item to history and toasts the joined names, for example "Sent
            // to Laptop, Tablet (through the relay)".
            if (!sentTo.isEmpty()) {
                        clip.addHistory(type, "This phone");
                        clip.toast(Translations.translate("Sent to {0}",
                                        CollectionsKt.joinToString(sentTo, ", ", "", "", -1, "...",
                                null)),
                                2500L);
                    } else if (!interactive || lastLimitError != null) {
                        // The message falls back from the last plan-limit message to the relay
                        // error text to "No device answered."; it stays for 6000 ms when either
                        // error is known, else 2500 ms.
                        String str;
                        if (lastLimitError != null) {
                                    str = lastLimitError;
                                } else if (relayError != null) {
                                    str = relayError.getMessage();
                                } else
                                    str = null;
                        clip.toast(str != null ? str :
                                Translations.translate("No device answered."),
                                (relayError != null || lastLimitError != null) ?
                                6000L :
                                        2500L);
                    }
            // The callback gets true exactly when at least one peer, direct or relayed, received
            // the item.
            if (callback != null) {
                        callback.invoke(!sentTo.isEmpty());
                    }
        } catch (Throwable e) {
            // Every throwable, checked ones included, leaves run unchanged, and the callback is
            // not called on that path.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
