/*
 * Runs one of many small jobs on an AppViewModel, chosen by kind. Several jobs chain into others:
 * 5 submits 12 to workers, 15 ends by posting 16, and 24 posts 26 and 27 to mainHandler. The
 * longer jobs (11, 15, 18, 24 and default) walk the paired peers, reach them through hello,
 * sendIntro, nudge and pollRelay, and report back through toast. SaveTask posts kind 21 and
 * WorkTask posts kind 23 to mainHandler.
 */
package app.bridge;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

public final class ActionTask implements Runnable {
    /**
     * Selects the branch of run; any value without its own case falls to the default, which is the
     * periodic peer tick.
     */
    public final int kind;
    public final AppViewModel owner;

    public ActionTask(AppViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Shared with cases 15 and 18: worked keeps the last device name found during a manual
        // sync, and offline counts peers that sendIntro could not reach.
        String worked = null;
        int offline = 0;
        AppViewModel hub = this.owner;
        switch (this.kind) {
            case 0: {
                // Cases 0, 7, 9 and 10 share this exact body, as do cases 1, 2 and 4 below.
                long next = hub.usageState.g() + 1L;
                hub.usageState.h(next);
                return;
            }
            case 1:
                hub.pairingState.setValue(null);
                return;
            case 2:
                hub.pairingState.setValue(null);
                return;
            case 3: {
                String status = Translations.translate(PairingCrypto.proLimitMessage);
                hub.pairingError.setValue(status);
                return;
            }
            case 4:
                hub.pairingState.setValue(null);
                return;
            case 5:
                // Submits kind 12 to the workers executor instead of calling pollRelay on the
                // current thread.
                hub.workers.execute(new ActionTask(hub, 12));
                return;
            case 6:
                hub.publish();
                return;
            case 7: {
                long next = hub.usageState.g() + 1L;
                hub.usageState.h(next);
                return;
            }
            case 8:
                hub.busyState.setValue(Boolean.TRUE);
                return;
            case 9: {
                long next = hub.usageState.g() + 1L;
                hub.usageState.h(next);
                return;
            }
            case 10: {
                long next = hub.usageState.g() + 1L;
                hub.usageState.h(next);
                return;
            }
            case 11: {
                // Iterates the live peers map view; any exception from hello is dropped, so one
                // failing peer does not stop the rest.
                for (Peer peer : (Collection<Peer>) hub.state.peers.values()) {
                    try {
                        hub.hello(peer, false, true);
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            case 12:
                hub.pollRelay(true, false);
                return;
            case 13:
                FilesKt.deleteRecursively(new File(hub.app.getCacheDir(), "room"));
                return;
            case 14:
                hub.busyState.setValue(Boolean.FALSE);
                return;
            case 15: {
                // The peers are copied once, so the hello pass, the relay-only count and both
                // isEmpty checks all see the same set.
                List list = CollectionsKt.toList((Iterable) hub.state.peers.values());
                int reached = 0;
                for (Peer peer : (List<Peer>) list) {
                    try {
                        String from = hub.hello(peer, true, true);
                        if (from != null) {
                            // Each non-null name overwrites the previous one, so the last peer
                            // that returned a name wins.
                            worked = from;
                        }
                        // reached counts peers whose hello returned without throwing, whether or
                        // not it returned a name.
                        reached++;
                    } catch (Exception e) {
                        // A connection failure may take the device offline.
                        if (e instanceof IOException && hub.relay.canAccess(peer)) {
                            hub.nudge(peer);
                        }
                    }
                }
                // Checked after the peer loop, so a name from the relay takes precedence over any
                // from hello.
                String fromServer = hub.pollRelay(true, true);
                if (fromServer != null) {
                    worked = fromServer;
                }
                int answered;
                if (list.isEmpty()) {
                    answered = 0;
                } else {
                    Iterator iterator = list.iterator();
                    answered = 0;
                    while (iterator.hasNext()) {
                        // answered counts relay-only peers; the ArithmeticException is thrown only
                        // if the counter wraps past Integer.MAX_VALUE.
                        if (hub.relayOnly((Peer) iterator.next()) && ++answered < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                int total = reached + answered;
                // Messages are tested in order: no peers, a name found, total zero, else nothing
                // new. For example, two peers that both threw and are not relay-only, with
                // pollRelay returning null, give reached 0 and answered 0, so the No device
                // answered toast shows.
                hub.toast(list.isEmpty() ? Translations.translate("No device paired yet.")
                        : worked != null ? Translations.translate("Clipboard from {0}", worked)
                        : total == 0 ? Translations.translate("No device answered.") : Translations.translate("Nothing new on your devices."), 2500L);
                // proBusyState is cleared by posting kind 16 through mainHandler after the toast,
                // rather than being set here.
                hub.mainHandler.post(new ActionTask(hub, 16));
                return;
            }
            case 16:
                hub.proBusyState.setValue(Boolean.FALSE);
                return;
            case 17:
                hub.relayWatch.run();
                return;
            case 18: {
                // The snapshot keeps list.size() in the message equal to the number of peers
                // iterated.
                List list = CollectionsKt.toList((Iterable) hub.state.peers.values());
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Each false from sendIntro adds one to offline. For example, three peers
                        // with one false give Linked 3 devices plus the note that 1 are offline,
                        // shown for 6000 ms.
                        if (!hub.sendIntro((Peer) iterator.next()) && ++offline < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                hub.toast(Translations.translate("Linked {0} devices to each other.", list.size()) + (offline > 0
                        ? " " + Translations.translate("{0} are offline; they link the next time they are on.", Integer.valueOf(offline))
                        : ""), 6000L);
                return;
            }
            case 19: {
                // Manual send: an empty clipboard only shows a toast; otherwise the clip is sent
                // with false as the third argument, unlike case 25.
                ClipPayload clip = hub.readClipboard();
                if (clip == null) {
                    hub.toast(Translations.translate("The clipboard is empty."), 2500L);
                } else {
                    AppViewModel.sendClip(hub, clip, false, null, 12);
                }
                return;
            }
            case 20:
                hub.nsdWatch.run();
                return;
            case 21:
                hub.progressTick.h(hub.progressTick.g() + 1L);
                return;
            case 22:
                hub.progressTick.h(hub.progressTick.g() + 1L);
                return;
            case 23:
                hub.cancelOffer();
                return;
            case 24: {
                // Waits until the other device confirms the Pro transfer or the code expires.
                try {
                    // Waits 500 ms, then checks every 5 seconds until moveUntil passes, movedState
                    // becomes null, or checkPro succeeds after a sleep.
                    Thread.sleep(500L);
                    while (true) {
                        SecureRandom random = PairingCrypto.random;
                        if (System.currentTimeMillis() >= hub.moveUntil || hub.movedState.getValue() == null) {
                            break;
                        }
                        Thread.sleep(5000L);
                        // movedState is read again because it may have been cleared during the
                        // sleep.
                        if (hub.movedState.getValue() != null && hub.checkPro()) {
                            hub.mainHandler.post(new ActionTask(hub, 26));
                            hub.toast(Translations.translate("Pro moved to the other device."), 6000L);
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                } finally {
                    // Runs on every exit, including interruption: relayWatchOn is reset, and kind
                    // 27 clears movedState only if moveUntil has passed by then.
                    hub.relayWatchOn.set(false);
                    hub.mainHandler.post(new ActionTask(hub, 27));
                }
                return;
            }
            case 25: {
                ClipPayload clip = hub.readClipboard();
                // Automatic send: the clip is skipped when its hash matches lastCopiedHash,
                // currentHash or any hash in gotHashes.
                if (clip != null && !clip.hash().equals(hub.lastCopiedHash) && !clip.hash().equals(hub.currentHash)) {
                    boolean contains;
                    // The membership test holds the gotHashes monitor, and only its boolean result
                    // is used after the lock is released.
                    synchronized (hub.gotHashes) {
                        contains = hub.gotHashes.contains(clip.hash());
                    }
                    if (!contains) {
                        AppViewModel.sendClip(hub, clip, true, null, 12);
                    }
                }
                return;
            }
            case 26:
                hub.movedState.setValue(null);
                return;
            case 27: {
                SecureRandom random = PairingCrypto.random;
                // Keeps the pending move state until the move window has ended.
                if (System.currentTimeMillis() >= hub.moveUntil) {
                    hub.movedState.setValue(null);
                }
                return;
            }
            case 28:
                hub.checkPro();
                return;
            default: {
                try {
                    // Each peer gets hello(peer, true, false); an IOException on a relay-reachable
                    // peer triggers nudge and marks that a relay poll is needed.
                    Iterator iterator = ((Iterable) hub.state.peers.values()).iterator();
                    boolean markedOffline = false;
                    while (iterator.hasNext()) {
                        Peer peer = (Peer) iterator.next();
                        try {
                            hub.hello(peer, true, false);
                        } catch (Exception e) {
                            if (e instanceof IOException && hub.relay.canAccess(peer)) {
                                hub.nudge(peer);
                                markedOffline = true;
                            }
                        }
                    }
                    // Registration is synced on every tick. The relay is polled only when a peer
                    // was nudged or relayDirty was set, and relayDirty is cleared before polling.
                    AppViewModel.syncRegistration(hub);
                    if (markedOffline || hub.relayDirty) {
                        hub.relayDirty = false;
                        hub.pollRelay(false, false);
                    }
                } finally {
                    // The finally block wraps the whole tick, so ticking is reset even when a step
                    // throws.
                    hub.ticking = false;
                }
                return;
            }
        }
    }
}
