/*
 * Small callbacks selected by kind, each casting input and payload to the types its case expects.
 * Kinds 0, 1, 3 and 4 take an AppState and return an updated copy. They put a transfer record at
 * the front, add peers whose ids are not yet known, stamp a known peer with the current time, or
 * replace the settings through a Function1. Kind 2 completes a CompletableFuture with a Boolean.
 * Kind 5 replaces a numbered match with an argument, and kind 6 starts a file pick for a peer on
 * MainActivity. Any other kind cuts a chunk from a byte array.
 */
package app.bridge;

import com.quanetec.phonebridge.MainActivity;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class StateReducer implements Function1 {
    public final int kind;
    public final Object payload;

    public StateReducer(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // Function1
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                AppState appState = (AppState) input;
                Intrinsics.checkNotNullParameter(appState, "s");
                TransferRecord transferRecord = (TransferRecord) payload;
                List latest = kotlin.collections.CollectionsKt.listOf(transferRecord);
                ArrayList others = new ArrayList();
                Iterator iterator = appState.transfers.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (!((TransferRecord) item).id.equals(transferRecord.id)) {
                        others.add(item);
                    }
                }
                // The new record goes first and any older record with the same id is dropped, so
                // each transfer appears once. The list is capped at 100, so with 100 other records
                // the last one falls off.
                return AppState.copy(appState, null, null, null, null, CollectionsKt.take(CollectionsKt.plus(latest, others), 100), 31);
            }
            case 1: {
                AppState appState = (AppState) input;
                Intrinsics.checkNotNullParameter(appState, "s");
                ArrayList newPeers = new ArrayList();
                Iterator iterator = ((List) payload).iterator();
                Map peers;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    peers = appState.peers;
                    if (!hasNext) {
                        break;
                    }
                    Object item = iterator.next();
                    // Peers whose ids are already in the map are skipped, so stored entries keep
                    // their fields. If the payload repeats an id, put keeps the later peer under
                    // that id.
                    if (!peers.containsKey(((Peer) item).id)) {
                        newPeers.add(item);
                    }
                }
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(newPeers, 10));
                // The map is sized for the new peers but never below 16 buckets.
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap peersById = new LinkedHashMap(capacity);
                for (Object item : newPeers) {
                    peersById.put(((Peer) item).id, item);
                }
                return AppState.copy(appState, null, MapsKt.plus(peers, peersById), null, null, null, 59);
            }
            case 2: {
                // The Boolean goes to whatever waits on the future; if the future is already
                // complete, CompletableFuture ignores the new value.
                Boolean value = (Boolean) input;
                value.booleanValue();
                ((CompletableFuture) payload).complete(value);
                return unit;
            }
            case 3: {
                AppState appState = (AppState) input;
                Intrinsics.checkNotNullParameter(appState, "s");
                Peer peer = (Peer) payload;
                Map peers = appState.peers;
                String id = peer.id;
                Peer known = (Peer) peers.get(id);
                if (known != null) {
                    SecureRandom random = PairingCrypto.random;
                    // Only a known id is updated, with the current time passed to copyWith; an
                    // unknown id returns the input state unchanged.
                    Peer updated = Peer.copyWith(known, null, null, 0, null, false, false, false, System.currentTimeMillis(), null, null, 7679);
                    appState = AppState.copy(appState, null, MapsKt.plus(peers, new kotlin.Pair(id, updated)), null, null, null, 59);
                }
                return appState;
            }
            case 4: {
                AppState appState = (AppState) input;
                Intrinsics.checkNotNullParameter(appState, "it");
                // payload maps the current SyncSettings to the new ones, and the result replaces
                // them in the copy.
                return AppState.copy(appState, null, null, (SyncSettings) ((Function1) payload).invoke(appState.settings), null, null, 55);
            }
            case 5: {
                MatchResult match = (MatchResult) input;
                Intrinsics.checkNotNullParameter(match, "m");
                // Group 1 must read as an index into payload. With args ["a", "b"], index 1 gives
                // "b", while index 5 or a group that is not a number returns the whole match
                // unchanged.
                Number index = StringsKt.toIntOrNull(match.getGroupValues().get(1));
                if (index != null) {
                    int position = index.intValue();
                    Object[] args = (Object[]) payload;
                    if (position >= args.length) {
                        index = null;
                    }
                    if (index != null) {
                        return String.valueOf(args[index.intValue()]);
                    }
                }
                String group = match.getValue();
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                return group;
            }
            case 6: {
                Peer peer = (Peer) input;
                Intrinsics.checkNotNullParameter(peer, "p");
                MainActivity mainActivity = (MainActivity) payload;
                mainActivity.screenState = peer;
                PinState.locked = true;
                String[] mimeTypes = {"*/*"};
                mainActivity.pickImageLauncher.w(mimeTypes);
                return unit;
            }
            default: {
                // Returns the slice of at most 16 MiB that starts at the given offset.
                int start = (Integer) input;
                byte[] bytes = (byte[]) payload;
                // start 20000000 on a 30000000-byte array ends at the array length and yields
                // 10000000 bytes. A start past the end makes copyOfRange throw.
                int end = Math.min(16777216 + start, bytes.length);
                kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(end, bytes.length);
                byte[] chunk = Arrays.copyOfRange(bytes, start, end);
                Intrinsics.checkNotNullExpressionValue(chunk, "copyOfRange(...)");
                return chunk;
            }
        }
    }
}
