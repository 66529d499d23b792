/*
 * Acts as the app's central hub, tying together the state loaded from disk and preferences, the
 * local HTTP server, network service discovery, the relay, the clipboard and the Pro and free-tier
 * rules. Every change to the shared AppState goes through update(), which swaps the state under a
 * lock, queues a save on a single writer thread and posts a UI refresh to the main looper.
 * Messages from peers arrive either directly through handleMessage or from the relay through
 * pollRelay and handleRelayItem. Both routes send incoming clips through receiveClip, which
 * rejects duplicates and stale clips, enforces the monthly free limit, writes the clipboard and
 * records history. Values that the UI reads live in Compose snapshot states, and publish() copies
 * the current AppState into them.
 */
package app.bridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.content.FileProvider;

import app.tasks.Job;
import app.counter.DeltaCounter;

import com.quanetec.phonebridge.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields that worker threads, the accept thread and the main looper all read are volatile. Values
 * the UI observes are MutableState or MutableLongState, and each list state uses structural
 * equality, so writing an equal value does not notify readers.
 */
public final class AppViewModel {
    public static AppViewModel instance;
    /**
     * When this is false, receiveClip throws a 503 "away" error, and handleRelayItem returns null
     * for relay clips so they stay queued until the app is in front again.
     */
    public volatile boolean inForeground;
    /**
     * Gates resolveNext, and tells rename whether the service must be re-registered under the new
     * name.
     */
    public boolean nsdOn;
    public int retries;
    public volatile long lastTickAt;
    /** Until when a started Pro move waits for its code to be claimed. */
    public volatile long moveUntil;
    /** Set when the relay should be polled on the next tick. */
    public volatile boolean relayDirty;
    /** The link guests open for the current room. */
    public volatile String lastStatus = "";
    public volatile boolean ticking;
    public ServiceRegistrationListener registration;
    public ServiceDiscoveryListener discovery;
    /**
     * Only one NSD resolve runs at a time: resolveNext sets this before it calls resolveService
     * and does nothing while it is set.
     */
    public boolean resolving;
    /**
     * cancelOffer removes this callback from mainHandler, so it no longer fires after the offer
     * has been withdrawn.
     */
    public ActionTask offerTimeout;
    public volatile boolean watching;
    /**
     * pollRelay sets this to 60 s after the poll starts, or to 5 minutes out when the relay
     * reports no known ids. A poll that is not forced is skipped until this time.
     */
    public volatile long nextPollAt;
    /**
     * Set only by noteRelayError: 1 hour for a retryable "limit" error and 5 minutes for any other
     * retryable error. While it lies in the future, pollRelay and nudge do nothing.
     */
    public volatile long relayBlockedUntil;
    /**
     * Time of the last /reg call in syncRegistration. After a failed call it is set back so that a
     * retry falls due 5 minutes later.
     */
    public volatile long lastRegAt;
    public final App app;
    public final Handler mainHandler;
    public final ExecutorService workers;
    /**
     * A single thread, so saves queued by update() run one at a time and in the same order as the
     * edits.
     */
    public final ExecutorService stateWriter;
    public final SharedPreferences prefs;
    public final ClipboardManager clipboard;
    public final NsdManager nsdManager;
    public final MutableState peersState;
    public final MutableState clipsState;
    public final MutableState transfersState;
    public final MutableState settingsState;
    public final MutableState nameState;
    public final MutableState nearbyState;
    public final MutableState pairingState;
    public final MutableState pairingError;
    public final MutableState busyState;
    public final MutableState welcomeState;
    /**
     * publish() sets this to the current time, which gives observers a change even when every list
     * state compared equal.
     */
    public final MutableLongState revision;
    public final MutableState promptState;
    public final MutableState offerState;
    public final MutableLongState progressTick;
    public final MutableState movedState;
    public final MutableLongState usageState;
    public final MutableState proBusyState;
    public final MutableState noticeState;
    /**
     * Hash of the clip last placed on or taken from the clipboard, stored as "curH". receiveClip
     * treats a clip with this hash as a duplicate, and missedFor keeps a missed clip only while
     * this hash still matches it.
     */
    public volatile String currentHash;
    /**
     * Time of the current clip, stored as "curT". A relayed clip older than this is reported as
     * stale.
     */
    public volatile long currentTime;
    /**
     * The most recent clip hashes, newest first and capped at 20 by remember(). Any access must
     * hold the deque's lock.
     */
    public final ArrayDeque<String> gotHashes;
    public volatile String lastCopiedHash;
    /**
     * One clip JSON per peer id, for a clip that peer has not received yet. It is stored as
     * "pbMissed", but entries that carry "png" are kept only in memory.
     */
    public final ConcurrentHashMap<String, JSONObject> missed;
    /**
     * Hex of the SHA-256 of "pb-device:" plus the Android id, which gives 64 characters. It is
     * sent with Pro checks and relay registration.
     */
    public final String deviceHash;
    /**
     * Licence key and signed pass, both stored in prefs. A pass counts only through ownPass(),
     * which checks it against this device.
     */
    public volatile String proKey;
    public volatile String proPass;
    /**
     * Ids of peers that still need an intro message. sendIntro adds and removes ids, and the set
     * is saved comma-joined as "pbIntro".
     */
    public final ConcurrentHashMap.KeySetView<String, Boolean> introPending;
    /**
     * Id of the one free-tier peer that stays awake. isAsleep updates it through setActive, and it
     * is stored as "pbActive".
     */
    public volatile String activeId;
    /**
     * Pairs a month key with the number of clips received from non-Pro peers in that month. Every
     * read or write holds the counter's lock, and a key for any other month counts as zero.
     */
    public final DeltaCounter monthCounter;
    public final ConcurrentHashMap sessions;
    /**
     * Theme changes follow the latest timestamp: applyTheme accepts an id only when its time is
     * greater than themeTime.
     */
    public volatile String themeId;
    public volatile long themeTime;
    public final MutableState themeState;
    /**
     * Replaced only by the constructor and by update(). Readers take a snapshot reference and
     * never see a half-made edit.
     */
    public volatile AppState state;
    public final PeerClient client;
    public final RelayClient relay;
    public final PeriodicTask relayWatch;
    public final AtomicBoolean relayWatchOn;
    public final PeriodicTask clipWatch;
    /**
     * NSD services waiting to be resolved one at a time. stopNsd clears it.
     */
    public final ArrayDeque<NsdServiceInfo> resolveQueue;
    public String resolvingName;
    /**
     * Per peer, the time of the last relay nudge. nudge uses it to allow at most one nudge per 5
     * minutes.
     */
    public final ConcurrentHashMap<String, Long> lastNudge;
    /**
     * Set while a relay poll runs, so overlapping calls to pollRelay return null instead of
     * fetching twice.
     */
    public final AtomicBoolean relayBusy;
    /**
     * Sorted, comma-joined box ids from the last /reg attempt. syncRegistration compares against
     * it to skip re-registering an unchanged set.
     */
    public volatile String lastRegBoxes;
    public final PeriodicTask nsdWatch;

    /**
     * The steps run in a fixed order. Preferences and counters are restored first, then the
     * AppState is loaded, the peer client and relay are built from it, a server port is bound, and
     * only then are UI states published and the welcome flag decided.
     */
    public AppViewModel(App app) {
        try {
            this.app = app;
            mainHandler = new Handler(Looper.getMainLooper());
            workers = Executors.newCachedThreadPool();
            stateWriter = Executors.newSingleThreadExecutor();
            // Private preference file "hub", which holds every value restored below and written
            // back by the setters.
            prefs = app.getSharedPreferences("hub", Context.MODE_PRIVATE);
            clipboard = app.getSystemService(ClipboardManager.class);
            nsdManager = app.getSystemService(NsdManager.class);
            // One empty list and one structural-equality policy are shared by all the initial
            // states.
            List emptyList = CollectionsKt.emptyList();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            peersState = SnapshotStateKt.mutableStateOf(emptyList, policy);
            clipsState = SnapshotStateKt.mutableStateOf(emptyList, policy);
            transfersState = SnapshotStateKt.mutableStateOf(emptyList, policy);
            settingsState = SnapshotStateKt.mutableStateOf(new SyncSettings(), policy);
            nameState = SnapshotStateKt.mutableStateOf("", policy);
            Map emptyMap = MapsKt.emptyMap();
            nearbyState = SnapshotStateKt.mutableStateOf(emptyMap, policy);
            pairingState = SnapshotStateKt.mutableStateOf(null, policy);
            pairingError = SnapshotStateKt.mutableStateOf(null, policy);
            busyState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            welcomeState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            revision = SnapshotLongStateKt.mutableLongStateOf(0L);
            promptState = SnapshotStateKt.mutableStateOf(null, policy);
            offerState = SnapshotStateKt.mutableStateOf(null, policy);
            progressTick = SnapshotLongStateKt.mutableLongStateOf(0L);
            movedState = SnapshotStateKt.mutableStateOf(null, policy);
            usageState = SnapshotLongStateKt.mutableLongStateOf(0L);
            proBusyState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            noticeState = SnapshotStateKt.mutableStateOf(null, policy);
            // A stored null is turned into "", so currentHash is never null and its length can be
            // checked directly.
            String hash = prefs.getString("curH", "");
            currentHash = hash == null ? "" : hash;
            currentTime = prefs.getLong("curT", 0L);
            String got = prefs.getString("got", "");
            ArrayList<String> gotList = new ArrayList<>();
            // Splits the stored comma list and drops empty parts, so "a,,b" gives [a, b] and ""
            // gives an empty deque.
            for (String part : StringsKt.split(got == null ? "" : got, new char[]{','}, false, 0)) {
                if (part.length() > 0) {
                    gotList.add(part);
                }
            }
            gotHashes = new ArrayDeque<>(gotList);
            lastCopiedHash = "";
            ConcurrentHashMap<String, JSONObject> missedMap = new ConcurrentHashMap<>();
            // A malformed "pbMissed" value is ignored. Any entries read before the failure are
            // kept, and the rest are lost.
            try {
                JSONObject saved = new JSONObject(prefs.getString("pbMissed", "{}"));
                Iterator<String> keys = saved.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    missedMap.put(key, saved.getJSONObject(key));
                }
            } catch (Exception e) {}
            missed = missedMap;
            // When the Android id is null, the hash is taken over "pb-device:" alone.
            String androidId = Settings.Secure.getString(app.getContentResolver(), "android_id");
            byte[] idBytes = "pb-device:".concat(androidId == null ? "" : androidId).getBytes(StandardCharsets.UTF_8);
            deviceHash = hex(PairingCrypto.sha256(idBytes));
            proKey = prefs.getString("proKey", null);
            proPass = prefs.getString("proPass", null);
            ConcurrentHashMap.KeySetView<String, Boolean> intro = ConcurrentHashMap.newKeySet();
            String introIds = prefs.getString("pbIntro", "");
            ArrayList<String> introList = new ArrayList<>();
            // Same parsing as the received-hash list: comma-split, with empty parts dropped.
            for (String part : StringsKt.split(introIds == null ? "" : introIds, new char[]{','}, false, 0)) {
                if (part.length() > 0) {
                    introList.add(part);
                }
            }
            intro.addAll(introList);
            introPending = intro;
            activeId = prefs.getString("pbActive", null);
            String month = prefs.getString("pbMonth", "");
            String monthKey = month == null ? "" : month;
            int monthCount = prefs.getInt("pbMonthN", 0);
            // The month key and count are restored as stored. A key from an earlier month is not
            // reset here, because countFree and freeLimitReached compare it against the current
            // month.
            DeltaCounter counter = new DeltaCounter();
            counter.key = monthKey;
            counter.count = monthCount;
            monthCounter = counter;
            sessions = new ConcurrentHashMap<>();
            // themeId comes from the theme that findTheme returns, not from the raw stored string.
            themeId = PairingCrypto.findTheme(prefs.getString("theme", null)).id;
            themeTime = prefs.getLong("themeT", 0L);
            themeState = SnapshotStateKt.mutableStateOf(PairingCrypto.findTheme(themeId), policy);
            String lang = prefs.getString("lang", "");
            LocaleManager.setLanguage(this.app, lang == null ? "" : lang);
            // StateStore.dir has to be set before StaleFileCleaner runs and before state.json and
            // the clip, part and download paths are built under it.
            StateStore.dir = this.app.getFilesDir();
            workers.execute(new StaleFileCleaner());
            // When Settings has no "device_name", Build.MODEL is used instead. The name is cut to
            // 40 characters, as in rename.
            String deviceName = Settings.Global.getString(this.app.getContentResolver(), "device_name");
            if (deviceName == null) {
                deviceName = Build.MODEL;
            }
            String name = StringsKt.take(deviceName, 40);
            AppState loaded;
            // Any failure to read or parse state.json, including a missing file, creates a new
            // AppState. Its id is encoded from generatePrivateKey's bytes, it has empty peers and
            // lists, and it is saved at once, so the next start loads it.
            try {
                String json = FilesKt.readText(new File(StateStore.dir, "state.json"), StandardCharsets.UTF_8);
                loaded = StateParser.parse(new JSONObject(json));
            } catch (Exception e) {
                String id = PairingCrypto.encodeBase64Url(PairingCrypto.generatePrivateKey());
                loaded = new AppState(id, name, emptyMap, new SyncSettings(), emptyList, emptyList);
                StateStore.INSTANCE.saveState(loaded);
            }
            state = loaded;
            AppState current = state;
            // The client is built from the state loaded above, so that state must exist before
            // this line. The two ClientCallback objects and the ownPass scheduler connect the
            // client back to this hub.
            client = new PeerClient(current);
            client.flagStore = new ClientCallback(this, 0);
            client.stringStore = new ClientCallback(this, 1);
            client.scheduler = this::ownPass;
            relay = new RelayClient(client);
            RouteHandler handler = new RouteHandler(1, this, AppViewModel.class, "handle",
                    "handle(Lcom/quanetec/phonebridge/Req;)Lcom/quanetec/phonebridge/Res;", 0, 0);
            HttpServer server = new HttpServer(handler, new SwitchFunction(0));
            // Take the first free port in 47900..47920.
            int port = 47900;
            // If every port up to 47920 throws, the loop ends with port at 47921 and serverSocket
            // still null, and the check below then fails with "no free port".
            while (port < 47921) {
                try {
                    server.serverSocket = new ServerSocket(port);
                    server.port = port;
                } catch (IOException e) {
                    port++;
                    continue;
                }
                break;
            }
            ServerSocket socket = server.serverSocket;
            if (socket == null) {
                throw new IOException("no free port");
            }
            // Accept loop on a daemon thread named "pb-accept". It is started only once a socket
            // is bound.
            ThreadsKt.thread(true, true, null, "pb-accept", -1, new DispatchTask(socket, 0, server));
            // The bound port is what hello messages and the NSD registration advertise.
            client.port = server.port;
            workers.execute(new ActionTask(this, 13));
            // publish() has to run before the check below, because peers() reads peersState, which
            // holds the empty initial list until publish() fills it.
            publish();
            // Once any peer exists, the welcome flag is saved as true for good, so the welcome
            // state is shown only on a device that has never had a peer.
            if (!peers().isEmpty()) {
                prefs.edit().putBoolean("pbWelcomed", true).apply();
            }
            welcomeState.setValue(!prefs.getBoolean("pbWelcomed", false));
            mainHandler.postDelayed(new ActionTask(this, 17), 30000L);
            mainHandler.postDelayed(new ActionTask(this, 20), 40000L);
            relayWatch = new PeriodicTask(1, this);
            relayWatchOn = new AtomicBoolean();
            clipWatch = new PeriodicTask(0, this);
            resolveQueue = new ArrayDeque<>();
            resolvingName = "";
            lastNudge = new ConcurrentHashMap<>();
            relayBusy = new AtomicBoolean();
            lastRegBoxes = "";
            nsdWatch = new PeriodicTask(2, this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * mask works like a defaults mask: when bit 4 is set, target is replaced with null. The send
     * runs on the worker pool.
     */
    public static void sendClip(AppViewModel hub, ClipPayload payload, boolean explicit, Peer target, int mask) {
        Peer only = (mask & 4) != 0 ? null : target;
        hub.workers.execute(new ClipSendTask(hub, explicit, null, only, payload));
    }

    /**
     * Registers this device's relay boxes with the relay. A box is the first 32 hex characters (16
     * bytes) of the SHA-256 of the relay token for each peer. This only happens with a stored key
     * and a pass that ownPass accepts; otherwise lastRegBoxes is cleared, so the next call with
     * Pro registers again.
     */
    public static final void syncRegistration(AppViewModel hub) {
        try {
            String key = hub.proKey;
            if (key != null && hub.ownPass() != null) {
                RelayClient relay = hub.relay;
                ArrayList<String> boxes = new ArrayList<>();
                for (Object o : hub.state.peers.values()) {
                    Peer peer = (Peer) o;
                    byte[] bytes = relay.tokenFor(peer).getBytes(StandardCharsets.UTF_8);
                    boxes.add(StringsKt.take(hex(PairingCrypto.sha256(bytes)), 32));
                }
                // Sorting makes the joined string independent of map order, so the same peers
                // always give the same comparison key.
                List<String> sorted = CollectionsKt.sorted(boxes);
                String joined = String.join(",", sorted);
                // With no peers there is nothing to send, and lastRegBoxes and lastRegAt are left
                // as they were.
                if (!sorted.isEmpty()) {
                    // Re-register at most every 12 hours unless the set of boxes changed.
                    if (joined.equals(hub.lastRegBoxes) && System.currentTimeMillis() - hub.lastRegAt < 43200000L) {
                        return;
                    }
                    // An IOException leaves status at 0, which is treated as a failure like any
                    // non-200 reply.
                    int status = 0;
                    try {
                        status = ((Number) relay.sendRequest("POST", "/reg", null, null,
                                new JSONObject().put("key", key).put("device", hub.deviceHash).put("me", relay.session.idHash)
                                .put("boxes", new JSONArray(sorted)), null, 30).getFirst()).intValue();
                    } catch (IOException e) {}
                    // Recorded even when the call fails, so a failed set is retried only when the
                    // timer falls due or the set of boxes changes.
                    hub.lastRegBoxes = joined;
                    long at;
                    if (status == 200) {
                        at = System.currentTimeMillis();
                    } else {
                        // Retry in five minutes.
                        at = System.currentTimeMillis() - 43200000L + 300000;
                    }
                    hub.lastRegAt = at;
                }
            } else {
                hub.lastRegBoxes = "";
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Bits 2, 4 and 8 of mask replace the clips, files and shots flags with null before
     * DeviceListContent2 applies the edit through update().
     */
    public static void setPeerFlags(AppViewModel hub, String id, Boolean clips, Boolean files, Boolean shots, int mask) {
        Boolean clipsFlag = (mask & 2) != 0 ? null : clips;
        Boolean filesFlag = (mask & 4) != 0 ? null : files;
        Boolean shotsFlag = (mask & 8) != 0 ? null : shots;
        hub.update(new DeviceListContent2(id, clipsFlag, filesFlag, shotsFlag, 0));
    }

    /**
     * Does nothing while a resolve is running or NSD is off. Otherwise it takes the head of the
     * queue and starts resolving it with NsdResolveListener. An empty queue leaves resolving
     * false.
     */
    public static final void resolveNext(AppViewModel hub) {
        if (!hub.resolving && hub.nsdOn) {
            ArrayDeque<NsdServiceInfo> queue = hub.resolveQueue;
            NsdServiceInfo info = queue.isEmpty() ? null : queue.removeFirst();
            if (info != null) {
                hub.resolving = true;
                hub.nsdManager.resolveService(info, new NsdResolveListener(hub));
            }
        }
    }

    /**
     * Passes the peer's stored name, platform and port, so only the host, along with whatever
     * EntryUpdater records, comes from this contact.
     */
    public static void markSeen(AppViewModel hub, Peer peer, String host) {
        String name = peer.name;
        String platform = peer.platform;
        int port = peer.port;
        hub.update(new EntryUpdater(peer, host, name, platform, port));
    }

    /**
     * An image item reads its file under clips. Null is returned when that file is gone or when a
     * text item has no text, and copy() then does nothing.
     */
    public static ClipPayload payloadOf(ClipItem c) {
        ClipPayload payload = null;
        if (c.kind.equals("image")) {
            String file = c.image;
            if (file != null) {
                File clipFile = new File(new File(StateStore.dir, "clips"), file);
                if (clipFile.exists()) {
                    payload = new ByteData(FilesKt.readBytes(clipFile));
                }
            }
        } else {
            String text = c.text;
            if (text != null) {
                payload = new TextItem(text);
            }
        }
        return payload;
    }

    public static List localAddresses() {
        // Runs and tests name the addresses to announce (127.0.0.1) instead of the device's own.
        String configured = System.getProperty("pb.local.addresses");
        if (configured != null) {
            return PairingCrypto.parseAddresses(configured);
        }
        List list;
        try {
            // Keeps interfaces that are up and not loopback, sorts them with
            // NetworkSortComparator(0), then collects only IPv4 addresses that are neither
            // loopback nor link-local.
            ArrayList<NetworkInterface> up = new ArrayList<>();
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && !ni.isLoopback()) {
                    up.add(ni);
                }
            }
            ArrayList<InetAddress> all = new ArrayList<>();
            for (NetworkInterface ni : (List<NetworkInterface>) CollectionsKt.sortedWith(up, new NetworkSortComparator(0))) {
                all.addAll(Collections.list(ni.getInetAddresses()));
            }
            ArrayList<String> hosts = new ArrayList<>();
            for (InetAddress address : all) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                    String host = address.getHostAddress();
                    if (host == null) {
                        host = "";
                    }
                    if (host.length() > 0) {
                        hosts.add(host);
                    }
                }
            }
            list = hosts;
        } catch (Exception e) {
            list = CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * synchronized, so edits from several threads apply one after another and none is lost. edit
     * receives the current state and returns the next one. The save job gets that exact snapshot,
     * and a main-thread task is posted after every edit.
     */
    public final synchronized void update(Function1 edit) {
        AppState next = state = (AppState) edit.invoke(state);
        stateWriter.execute(new Job(3, next));
        mainHandler.post(new ActionTask(this, 6));
    }

    /**
     * Keeps the peer's "pro" cert only when isValidNow accepts it for that peer id now; otherwise
     * it becomes null. An edit is issued only when the result differs from the stored peer's cert,
     * which avoids a save on every hello.
     */
    public final void updatePro(Peer peer, JSONObject msg) {
        String pro = msg.optString("pro");
        if (!PairingCrypto.isValidNow(pro, peer.id)) {
            pro = null;
        }
        Peer current = (Peer) state.peers.get(peer.id);
        if (!Objects.equals(pro, current != null ? current.pro : null)) {
            update(new PeerStateUpdate(peer, pro, 1));
        }
    }

    /**
     * Accepts a theme only when its time is later than the current one and its id is in the theme
     * list. Missing values arrive as "" and 0, and 0 is never greater than themeTime, so they are
     * ignored.
     */
    public final synchronized void applyTheme(String id, long time) {
        if (time > themeTime) {
            for (Object o : PairingCrypto.themes) {
                if (((Theme) o).id.equals(id)) {
                    setTheme(id, time);
                    return;
                }
            }
        }
    }

    /**
     * Runs its checks in order: the shots or clip switch and the paused setting (ok false, "off"),
     * then the foreground check (503), then duplicate, then stale, then the free limit (402), and
     * only then decodes the clip. For a message marked "shot" the peer's shots switch decides;
     * otherwise its clip switch does.
     */
    public final JSONObject receiveClip(Peer peer, JSONObject msg, boolean quiet) throws CodedException, JSONException {
        if ((msg.optBoolean("shot") ? !peer.shots : !peer.clip) || state.settings.paused) {
            return new JSONObject().put("ok", false).put("reason", "off");
        }
        if (!inForeground) {
            throw new CodedException("away", 503);
        }
        JSONObject reply = new JSONObject().put("ok", true);
        String hash = msg.optString("h");
        long sent = msg.optLong("t");
        // A missing or zero "t" means now. The time is also capped at now, so a sender whose clock
        // is 60 s ahead is stamped with the current time and cannot push currentTime into the
        // future.
        long when = sent > 0L ? sent : System.currentTimeMillis();
        long time = Math.min(when, System.currentTimeMillis());
        // An empty hash never counts as a duplicate.
        if (hash.length() > 0 && hash.equals(currentHash)) {
            return reply.put("dup", true);
        }
        // Only relayed clips, which handleRelayItem marks "resent", are checked for age. A direct
        // clip always replaces the current one.
        if (msg.optBoolean("resent") && time < currentTime) {
            return reply.put("stale", true);
        }
        // The free limit applies only when neither this device nor the sending peer has Pro.
        // noteFreeMonth shows its notice at most once per month.
        boolean pro = hasPro(peer);
        if (!pro && freeLimitReached()) {
            noteFreeMonth();
            throw new CodedException("free-month", 402);
        }
        String kind = msg.optString("kind");
        ClipPayload payload;
        if (Objects.equals(kind, "text")) {
            payload = new TextItem(msg.optString("text"));
        } else {
            if (!Objects.equals(kind, "image")) {
                throw new CodedException("kind", 400);
            }
            byte[] png;
            try {
                // The MIME decoder tolerates line breaks in the Base64 text. Any decoding failure
                // is reported as a 400 "png" error.
                png = Base64.getMimeDecoder().decode(msg.optString("png"));
            } catch (Exception e) {
                throw new CodedException("png", 400);
            }
            payload = new ByteData(png);
        }
        // The clipboard is written first, then remember() makes later copies of the same clip
        // count as duplicates, then the history entry is added. The free count rises only after
        // all of these succeed.
        setClipboard(payload);
        remember(payload.hash(), time);
        addHistory(payload, peer.name);
        if (!pro) {
            countFree();
        }
        // quiet suppresses the toast; relay polls pass it through.
        if (!quiet) {
            toast(Translations.translate("Clipboard from {0}", peer.name), 2500L);
        }
        return reply;
    }

    /**
     * Any type other than hello, unpair and intro is refused with 402 "free-asleep" when the peer
     * is asleep under the free-tier rule. Types the switch does not handle fall through to
     * markSeen and a plain ok reply.
     */
    public final JSONObject handleMessage(Peer peer, JSONObject msg, String host) throws CodedException {
        try {
            JSONObject reply = new JSONObject().put("ok", true);
            String type = msg.optString("type");
            if (!Objects.equals(type, "hello") && !Objects.equals(type, "unpair") && !Objects.equals(type, "intro")
                    && isAsleep(peer)) {
                throw new CodedException("free-asleep", 402);
            }
            if (type != null) {
                switch (type) {
                    case "unpair":
                        unpair(peer.id);
                        return reply;
                    case "clip":
                        markSeen(this, peer, host);
                        return receiveClip(peer, msg, false);
                    case "hello": {
                        // Name, platform and port fall back to the stored values when they are
                        // absent, and the name is cut to 40 characters.
                        String name = StringsKt.take(msg.optString("name", peer.name), 40);
                        String platform = msg.optString("platform", peer.platform);
                        int port = msg.optInt("port", peer.port);
                        update(new EntryUpdater(peer, host, name, platform, port));
                        updatePro(peer, msg);
                        applyTheme(msg.optString("theme"), msg.optLong("themeT"));
                        // A missed clip that the peer does not have yet is one whose hash differs
                        // from the peer's and whose time is at least the peer's. With "pull" and
                        // no image data it goes back in this reply; otherwise PeerTask kind 0 is
                        // scheduled after 1.5 s.
                        JSONObject missedClip = missedFor(peer);
                        if (missedClip != null) {
                            if (!Objects.equals(msg.optString("h"), missedClip.optString("h"))
                                    && msg.optLong("t") <= missedClip.optLong("t")) {
                                if (msg.optBoolean("pull") && !missedClip.has("png")) {
                                    reply.put("clip", missedClip);
                                } else {
                                    mainHandler.postDelayed(new PeerTask(this, peer, 0), 1500L);
                                }
                            } else {
                                // The peer already has this clip or a newer one, so the entry is
                                // dropped and the change is saved.
                                missed.remove(peer.id);
                                saveMissed();
                            }
                        }
                        // A peer still owed an intro gets PeerTask kind 1 after 1.5 s, so the
                        // reply to this hello goes out first.
                        if (introPending.contains(peer.id)) {
                            mainHandler.postDelayed(new PeerTask(this, peer, 1), 1500L);
                        }
                        return reply;
                    }
                    case "intro": {
                        markSeen(this, peer, host);
                        String pro = msg.optString("pro");
                        String sender = peer.id;
                        long now = System.currentTimeMillis();
                        // The intro is accepted only when the cert's "p" field names the sender
                        // and certValid accepts it for the sender now. Otherwise the reply is ok
                        // false with reason "not-pro".
                        JSONObject cert = PairingCrypto.readCert(PairingCrypto.PRO_KEY, pro);
                        JSONObject result;
                        if (Objects.equals(cert != null ? cert.optString("p") : null, sender)
                                && PairingCrypto.certValid(pro, sender, now, PairingCrypto.PRO_KEY)) {
                            updatePro(peer, msg);
                            String me = client.idHash;
                            Set linked = state.peers.keySet();
                            // The cap of 19 devices applies only when this device holds its own
                            // valid pass. For example, with 17 linked and 2 already added, total
                            // is 19 and the next valid entry is skipped with "cap".
                            boolean hasPro = ownPass() != null;
                            JSONArray offered = msg.optJSONArray("peers");
                            String via = peer.id;
                            ArrayList<Peer> added = new ArrayList<>();
                            JSONArray skipped = new JSONArray();
                            int count = offered != null ? offered.length() : 0;
                            for (int index = 0; index < count; index++) {
                                JSONObject entry = offered.optJSONObject(index);
                                if (entry == null) {
                                    continue;
                                }
                                String id = entry.optString("id");
                                String pub = entry.optString("pub");
                                String why;
                                // Skip reasons: "self" for this device's own id; "linked" for a
                                // peer already paired or listed twice in this message; "bad-key"
                                // for a pub that does not decode to 32 bytes or whose fingerprint
                                // differs from the id.
                                if (Objects.equals(id, me)) {
                                    why = "self";
                                } else if (linked.contains(id)) {
                                    why = "linked";
                                } else {
                                    boolean known = false;
                                    for (Peer other : added) {
                                        if (Objects.equals(other.id, id)) {
                                            known = true;
                                            break;
                                        }
                                    }
                                    if (known) {
                                        why = "linked";
                                    } else {
                                        byte[] key = PairingCrypto.decodeBase64Url(pub);
                                        if (key != null && key.length == 32 && PairingCrypto.fingerprint(pub).equals(id)) {
                                            int total = linked.size() + added.size();
                                            why = hasPro && total >= 19 ? "cap" : null;
                                        } else {
                                            why = "bad-key";
                                        }
                                    }
                                }
                                if (why != null) {
                                    skipped.put(new JSONObject().put("id", id).put("why", why));
                                } else {
                                    // Missing fields default to "Device", "?" and port 47900. At
                                    // most 6 addresses are kept.
                                    String name = StringsKt.take(entry.optString("name", "Device"), 40);
                                    String platform = entry.optString("platform", "?");
                                    int port = entry.optInt("port", 47900);
                                    JSONArray addrArray = entry.optJSONArray("addrs");
                                    List<String> addrs;
                                    if (addrArray != null) {
                                        int length = addrArray.length();
                                        ArrayList<String> addrList = new ArrayList<>(length);
                                        for (int k = 0; k < length; k++) {
                                            addrList.add(addrArray.getString(k));
                                        }
                                        addrs = addrList;
                                    } else {
                                        addrs = CollectionsKt.emptyList();
                                    }
                                    // The new peer records the introducer's id as "via", its three
                                    // boolean switches start off, and seen starts at 0.
                                    added.add(new Peer(id, pub, name, platform, port, CollectionsKt.take(addrs, 6),
                                            false, false, false, 0L, null, null, via, 4032));
                                }
                            }
                            if (!added.isEmpty()) {
                                // All accepted peers are added in one update, so a single save and
                                // refresh covers the whole intro.
                                update(new StateReducer(1, added));
                                toast(Translations.translate("{0} linked this phone to {1} more devices", peer.name, added.size()), 2500L);
                            }
                            result = new JSONObject().put("ok", true).put("added", added.size()).put("skipped", skipped);
                        } else {
                            result = new JSONObject().put("ok", false).put("reason", "not-pro");
                        }
                        return result;
                    }
                    case "theme":
                        markSeen(this, peer, host);
                        applyTheme(msg.optString("id"), msg.optLong("t"));
                        return reply;
                    case "file-status": {
                        // Reports how many bytes of a partial upload are already here. It needs
                        // files enabled and sync not paused (otherwise 403).
                        if (!peer.files || state.settings.paused) {
                            throw new CodedException("off", 403);
                        }
                        String tid = msg.optString("tid");
                        // The id must be exactly 16 lowercase hex characters, so it can only name
                        // a file directly inside parts. "have" is 0 when no part file exists,
                        // because File.length() returns 0 for a missing file.
                        if (!Pattern.compile("[0-9a-f]{16}").matcher(tid).matches()) {
                            throw new CodedException("tid", 400);
                        }
                        markSeen(this, peer, host);
                        updatePro(peer, msg);
                        File part = new File(new File(StateStore.dir, "parts"), tid.concat(".pbpart"));
                        return reply.put("have", part.length());
                    }
                    default:
                        break;
                }
            }
            markSeen(this, peer, host);
            return reply;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Checked on every call. A stored pass that isEntitled rejects for this device hash and client
     * id reads as null, while the value stays in prefs.
     */
    public final String ownPass() {
        String pass = proPass;
        return pass == null || !PairingCrypto.isEntitled(pass, deviceHash, client.idHash) ? null : pass;
    }

    /**
     * The text is trimmed first. Anything not starting with "pb1:" gets a toast, "pb1:move" links
     * go to acceptMove, and every other link is handled by StateUpdateTask kind 4 on a worker.
     */
    public final void openLink(String text) {
        String link = StringsKt.trim((CharSequence) text).toString();
        if (!link.startsWith("pb1:")) {
            toast(Translations.translate("That is not a Phone Bridge link."), 2500L);
            return;
        }
        if (link.startsWith("pb1:move")) {
            acceptMove(link);
            return;
        }
        workers.execute(new StateUpdateTask(4, this, link));
    }

    /**
     * Returns the name of the peer whose relayed clip was applied last, or null. It runs only when
     * the relay is not blocked and either force is set or nextPollAt has passed, and only for
     * peers the relay can access.
     */
    public final String pollRelay(boolean force, boolean quiet) {
        try {
            long now = System.currentTimeMillis();
            if (now >= relayBlockedUntil && (force || now >= nextPollAt)) {
                ArrayList<Peer> targets = new ArrayList<>();
                for (Object o : state.peers.values()) {
                    Peer peer = (Peer) o;
                    if (relay.canAccess(peer)) {
                        targets.add(peer);
                    }
                }
                if (targets.isEmpty()) {
                    return null;
                }
                // A concurrent poll returns null at once instead of waiting.
                if (!relayBusy.compareAndSet(false, true)) {
                    return null;
                }
                String result = null;
                try {
                    // Set before any fetch, so a failing fetch still pushes the next regular poll
                    // 60 s out.
                    nextPollAt = now + 60000;
                    HashSet<String> seen = new HashSet<>();
                    // Up to four rounds while the relay still reports waiting items.
                    for (int round = 0; round < 4; round++) {
                        ArrayList<InboxItem> fresh = new ArrayList<>();
                        for (Object o : relay.fetchInbox(targets)) {
                            InboxItem item = (InboxItem) o;
                            // seen filters out items already handled in an earlier round of this
                            // poll.
                            if (seen.add(item.id)) {
                                fresh.add(item);
                            }
                        }
                        // With no known ids on the relay, regular polls slow to every 5 minutes.
                        if (relay.knownIds.isEmpty()) {
                            nextPollAt = System.currentTimeMillis() + 300000;
                        }
                        for (InboxItem item : fresh) {
                            Object outcome;
                            try {
                                outcome = handleRelayItem(item, quiet);
                            } catch (Exception e) {
                                Log.w("PB", "relay item: " + e);
                                noteRelayError(e);
                                // A failed item is kept for the next poll only when the error is a
                                // retryable RelayException. Any other error marks it done, so it
                                // is acknowledged and dropped.
                                if (!(e instanceof RelayException) || !((RelayException) e).retryable) {
                                    outcome = Boolean.TRUE;
                                } else {
                                    outcome = null;
                                }
                            }
                            // A non-null outcome means done: the item is queued for
                            // acknowledgement and its cached decrypted content is released. A null
                            // outcome keeps the item and its cache for a later poll.
                            if (outcome != null) {
                                if (outcome instanceof String) {
                                    result = (String) outcome;
                                }
                                relay.addPending(item.id);
                                relay.pendingTokens.remove(item.id);
                            }
                        }
                        boolean empty;
                        // pendingAcks is shared with the relay client, so it is read under that
                        // client's lock.
                        synchronized (relay.pendingAcks) {
                            empty = relay.pendingAcks.isEmpty();
                        }
                        if (empty) {
                            break;
                        }
                    }
                    return result;
                } catch (Exception e) {
                    noteRelayError(e);
                    return result;
                } finally {
                    relayBusy.set(false);
                }
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * With this device's own pass there are no free peers. Otherwise every peer without a valid
     * cert is free, except those introduced by a peer whose cert is valid and who was seen less
     * than 24 h ago. An introducer last seen 25 h ago no longer keeps its peers awake.
     */
    public final List freePeers() {
        Map peers = state.peers;
        boolean pro = ownPass() != null;
        long now = System.currentTimeMillis();
        List result;
        if (pro) {
            result = CollectionsKt.emptyList();
        } else {
            ArrayList<Peer> list = new ArrayList<>();
            for (Object o : peers.values()) {
                Peer peer = (Peer) o;
                if (!PairingCrypto.certValid(peer.pro, peer.id, now, PairingCrypto.PRO_KEY)) {
                    String via = peer.by;
                    if (via == null) {
                        via = "";
                    }
                    Peer introducer = (Peer) peers.get(via);
                    // Peers introduced by a Pro device seen within a day stay awake.
                    if (introducer != null && PairingCrypto.certValid(introducer.pro, introducer.id, now, PairingCrypto.PRO_KEY)
                            && now - introducer.seen < 86400000L) {
                        continue;
                    }
                    list.add(peer);
                }
            }
            result = list;
        }
        return result;
    }

    /**
     * ActionTask kind 8 is posted to the main looper before the task starts on a worker.
     */
    public final void runBusy(Function0 task) {
        mainHandler.post(new ActionTask(this, 8));
        workers.execute(new TaskRunnable(task, 0, this));
    }

    public final boolean isPro() {
        return ownPass() != null;
    }

    /**
     * A check is due when a key is stored and either there is no valid pass or the last successful
     * check was 12 h or more ago.
     */
    public final boolean needsProCheck() {
        return proKey != null
                && (ownPass() == null || System.currentTimeMillis() - prefs.getLong("proCheckAt", 0L) >= 43200000L);
    }

    /**
     * Copies the current AppState into the UI states, with peers sorted by
     * NetworkSortComparator(1), and gives the client the current name for outgoing hellos.
     */
    public final void publish() {
        AppState current = state;
        peersState.setValue(CollectionsKt.sortedWith(current.peers.values(), new NetworkSortComparator(1)));
        clipsState.setValue(current.history);
        transfersState.setValue(current.transfers);
        settingsState.setValue(current.settings);
        nameState.setValue(current.name);
        client.deviceName = current.name;
        revision.setLongValue(System.currentTimeMillis());
    }

    /**
     * The hash is recorded before the clipboard is written. Text goes in as plain text. An image
     * replaces any earlier files that ClipFileFilter matches and is shared through the
     * FileProvider authority "<package>.files".
     */
    public final void setClipboard(ClipPayload payload) {
        lastCopiedHash = payload.hash();
        ClipData data;
        if (payload instanceof TextItem) {
            data = ClipData.newPlainText("Phone Bridge", ((TextItem) payload).text);
        } else {
            if (!(payload instanceof ByteData)) {
                // The only payload types are TextItem and ByteData; any other type throws.
                throw new NoWhenBranchMatchedException();
            }
            new File(StateStore.dir, "clips").mkdirs();
            File[] old = new File(StateStore.dir, "clips").listFiles(new ClipFileFilter());
            if (old != null) {
                for (File file : old) {
                    file.delete();
                }
            }
            // For example, a hash starting "0123456789abcdef…" gives "clip-0123456789abcdef.png".
            String name = "clip-" + StringsKt.take(payload.hash(), 16) + ".png";
            File file = new File(new File(StateStore.dir, "clips"), name);
            FilesKt.writeBytes(file, ((ByteData) payload).bytes);
            ContentResolver resolver = app.getContentResolver();
            Context context = app;
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
            data = ClipData.newUri(resolver, "Phone Bridge", uri);
        }
        // Failures while setting the clip are ignored, and lastCopiedHash has already changed by
        // then.
        try {
            clipboard.setPrimaryClip(data);
        } catch (Exception e) {}
    }

    /**
     * Returns null when the clipboard cannot be read, is empty, or marks its description as
     * sensitive. Only the first item is used.
     */
    public final ClipPayload readClipboard() {
        ClipPayload payload = null;
        ClipData data = null;
        try {
            data = clipboard.getPrimaryClip();
        } catch (Exception e) {}
        if (data == null) {
            return null;
        }
        if (data.getItemCount() == 0) {
            return null;
        }
        BaseBundle extras = data.getDescription().getExtras();
        if (extras != null && extras.getBoolean("android.content.extra.IS_SENSITIVE")) {
            return null;
        }
        ClipData.Item item = data.getItemAt(0);
        Uri uri = item.getUri();
        Context context = app;
        if (uri != null) {
            // Our own image clip: read the file back instead of going through the provider.
            if (Objects.equals(uri.getAuthority(), context.getPackageName() + ".files")) {
                String last = uri.getLastPathSegment();
                if (last != null) {
                    File file = new File(new File(StateStore.dir, "clips"), last);
                    if (file.exists()) {
                        payload = new ByteData(FilesKt.readBytes(file));
                    }
                }
                return payload;
            }
            // Other content URIs are read as images only when their type starts with "image/".
            // They are decoded and re-encoded as PNG, and a failed decode falls through to text.
            String type = context.getContentResolver().getType(uri);
            if ((type == null ? "" : type).startsWith("image/")) {
                Bitmap bitmap = null;
                try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                    if (stream != null) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                } catch (Exception e) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    return new ByteData(out.toByteArray());
                }
            }
        }
        // When getText returns null, coerceToText is tried. An empty result gives null, so an
        // empty clip is never sent.
        CharSequence text = item.getText();
        String s = text != null ? text.toString() : null;
        if (s == null) {
            CharSequence coerced = item.coerceToText(context);
            if (coerced == null) {
                return payload;
            }
            s = coerced.toString();
        }
        if (s.length() != 0) {
            payload = new TextItem(s);
        }
        return payload;
    }

    /**
     * Only retryable relay errors block polling and nudges: 1 hour for "limit", 5 minutes
     * otherwise. Non-retryable errors leave relayBlockedUntil unchanged.
     */
    public final void noteRelayError(Exception e) {
        if (e instanceof RelayException) {
            RelayException error = (RelayException) e;
            if (error.retryable) {
                relayBlockedUntil = System.currentTimeMillis() + (Objects.equals(error.code, "limit") ? 3600000 : 300000);
            }
        }
    }

    /**
     * When the relay answers "full", the user is asked whether to replace the oldest file. This
     * thread blocks for up to 5 minutes for the answer, which arrives through a prompt posted to
     * the main looper. It must therefore not be called on the main thread, or the prompt cannot
     * show before the wait times out.
     */
    public final void uploadFile(Peer peer, File file, TransferRecordSaver progress) throws RelayException, RoomException,
            FileNotFoundException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        try {
            relay.uploadFile(peer, file, file.getName(), false, progress);
        } catch (RelayException error) {
            if (Objects.equals(error.code, "full")) {
                String question = Translations.translate("3 files already wait on the relay for {0}. Replace the oldest one with {1}?",
                        peer.name, file.getName());
                CompletableFuture<Boolean> answer = new CompletableFuture<>();
                LabeledText prompt = new LabeledText(question, new StateReducer(2, answer));
                Handler handler = mainHandler;
                handler.post(new StateResetTask(this, prompt, 0));
                boolean replace;
                try {
                    // A timeout, interrupt or other failure counts as "no". The prompt is removed
                    // in finally either way.
                    replace = answer.get(5L, TimeUnit.MINUTES);
                } catch (Exception e) {
                    replace = false;
                } finally {
                    handler.post(new StateResetTask(this, prompt, 1));
                }
                if (replace) {
                    relay.uploadFile(peer, file, file.getName(), true, progress);
                    return;
                }
            }
            // Errors other than "full", and a declined replacement, rethrow the original error.
            throw error;
        }
    }

    /**
     * At most one nudge per peer every 5 minutes, and none while the relay is blocked. The time is
     * recorded before sending, so a failed send still counts toward the spacing. After a send,
     * ActionTask kind 5 runs at 4 s and again at 10 s.
     */
    public final void nudge(Peer peer) {
        long now = System.currentTimeMillis();
        if (now >= relayBlockedUntil) {
            Long last = lastNudge.get(peer.id);
            if (now - (last != null ? last : 0L) >= 300000L) {
                lastNudge.put(peer.id, now);
                try {
                    relay.sendMessage(peer, helloJson(true), "msg");
                    long[] delays = {4000L, 10000L};
                    for (long delay : delays) {
                        mainHandler.postDelayed(new ActionTask(this, 5), delay);
                    }
                } catch (Exception e) {
                    noteRelayError(e);
                }
            }
        }
    }

    /**
     * The id is 9 random bytes encoded as Base64url, 12 characters. An image is stored as
     * "<id>.png" in clips, text is cut to 100,000 characters, and the entry is stamped with the
     * current time.
     */
    public final void addHistory(ClipPayload payload, String from) {
        String id = PairingCrypto.encodeBase64Url(PairingCrypto.randomBytes(9));
        String file;
        if (payload instanceof ByteData) {
            new File(StateStore.dir, "clips").mkdirs();
            file = id.concat(".png");
            FilesKt.writeBytes(new File(new File(StateStore.dir, "clips"), file), ((ByteData) payload).bytes);
        } else {
            file = null;
        }
        String hash = payload.hash();
        boolean isText = payload instanceof TextItem;
        String kind = isText ? "text" : "image";
        String text = null;
        if (isText) {
            String value = ((TextItem) payload).text;
            if (value != null) {
                text = StringsKt.take(value, 100000);
            }
        }
        long time = System.currentTimeMillis();
        ClipItem entry = new ClipItem(id, hash, kind, text, file, from, time, false);
        update(new MultiActionCallback(payload, 0, entry));
    }

    /**
     * The name is trimmed and cut to 40 characters, and a blank name falls back to the device
     * name. An unchanged name returns without an update. With NSD on, the service is re-registered
     * so the new name is announced.
     */
    public final String rename(String n) {
        String name = StringsKt.take(StringsKt.trim((CharSequence) n).toString(), 40);
        if (name.length() == 0) {
            String deviceName = Settings.Global.getString(app.getContentResolver(), "device_name");
            if (deviceName == null) {
                deviceName = Build.MODEL;
            }
            name = StringsKt.take(deviceName, 40);
        }
        if (name.equals(state.name)) {
            return name;
        }
        update(new RemoveKeyUpdate(name, 1));
        if (nsdOn) {
            stopNsd();
            startNsd();
        }
        return name;
    }

    public final void saveIntro() {
        // Ids are joined in the set's iteration order. The constructor splits them on commas, so
        // an id must not contain one.
        prefs.edit().putString("pbIntro", String.join(",", introPending)).apply();
    }

    /**
     * Inserts a MediaStore row with is_pending set to 1, copies the file in, then clears the flag.
     * Videos go under Movies and everything else under Pictures. If the stream cannot be opened (a
     * null stream counts too) or the copy fails, the row is deleted and the error rethrown.
     */
    public final void saveMedia(MediaItem media) throws RoomException, IOException {
        try {
            boolean video = media.type.startsWith("video/");
            ContentValues values = new ContentValues();
            values.put("_display_name", media.name);
            values.put("mime_type", media.type);
            values.put("relative_path", video ? "Movies/Phone Bridge" : "Pictures/Phone Bridge");
            values.put("is_pending", Integer.valueOf(1));
            Context context = app;
            Uri uri = context.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new RoomException("insert", 0);
            }
            OutputStream out;
            try {
                out = Objects.requireNonNull(context.getContentResolver().openOutputStream(uri));
            } catch (Exception e) {
                context.getContentResolver().delete(uri, null, null);
                throw e;
            }
            try (OutputStream target = out; FileInputStream in = new FileInputStream(media.file)) {
                ByteStreamsKt.copyTo(in, target, 8192);
            } catch (Exception e) {
                context.getContentResolver().delete(uri, null, null);
                throw e;
            }
            values.clear();
            values.put("is_pending", Integer.valueOf(0));
            context.getContentResolver().update(uri, values, null, null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only entries without "png" are written, so missed image clips are kept in memory and lost on
     * restart.
     */
    public final void saveMissed() {
        try {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, JSONObject> entry : missed.entrySet()) {
                String key = entry.getKey();
                JSONObject value = entry.getValue();
                if (!value.has("png")) {
                    object.put(key, value);
                }
            }
            prefs.edit().putString("pbMissed", object.toString()).apply();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * parts are path segments: the last one is the file name and the rest become folders.
     * ["a","b","c.txt"] gives name "c.txt" under "Download/Phone Bridge/a/b", and a single part
     * lands directly in "Download/Phone Bridge". The source file is deleted only after the row is
     * complete, and the content URI is returned.
     */
    public final String saveDownload(File file, ArrayList<String> parts) throws RoomException, IOException {
        try {
            // The guard keeps take() from getting a negative count. An empty list still fails at
            // last() below.
            int dirs = parts.size() - 1;
            String sub = String.join("/", CollectionsKt.take(parts, dirs < 0 ? 0 : dirs));
            ContentValues values = new ContentValues();
            values.put("_display_name", CollectionsKt.last(parts));
            values.put("relative_path", "Download/Phone Bridge" + (sub.length() == 0 ? "" : "/".concat(sub)));
            values.put("is_pending", Integer.valueOf(1));
            Context context = app;
            Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new RoomException("insert", 0);
            }
            OutputStream out;
            try {
                out = Objects.requireNonNull(context.getContentResolver().openOutputStream(uri));
            } catch (Exception e) {
                context.getContentResolver().delete(uri, null, null);
                throw e;
            }
            try (OutputStream target = out; FileInputStream in = new FileInputStream(file)) {
                ByteStreamsKt.copyTo(in, target, 8192);
            } catch (Exception e) {
                context.getContentResolver().delete(uri, null, null);
                throw e;
            }
            values.clear();
            values.put("is_pending", Integer.valueOf(0));
            context.getContentResolver().update(uri, values, null, null);
            file.delete();
            return uri.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Without a valid own pass there is nothing to send, and the intro counts as done. Otherwise
     * the message lists every other peer with its key, addresses and port, and carries the pass so
     * the receiver can check it.
     */
    public final boolean sendIntro(Peer peer) {
        try {
            String pass = ownPass();
            JSONObject intro;
            if (pass == null) {
                intro = null;
            } else {
                JSONArray array = new JSONArray();
                for (Object o : state.peers.values()) {
                    Peer other = (Peer) o;
                    if (!Objects.equals(other.id, peer.id)) {
                        array.put(new JSONObject().put("id", other.id).put("name", other.name).put("platform", other.platform)
                                .put("pub", other.pub).put("addrs", new JSONArray(other.addrs)).put("port", other.port));
                    }
                }
                intro = new JSONObject().put("type", "intro").put("peers", array).put("pro", pass);
            }
            boolean done;
            if (intro != null) {
                done = false;
                try {
                    client.sendMessage(peer, intro);
                    done = true;
                } catch (Exception e) {
                    // Network failures keep the intro pending; any other failure drops it.
                    done = !(e instanceof IOException);
                }
            } else {
                done = true;
            }
            Set<String> pending = introPending;
            // Done removes the peer from the pending set and not done adds it. Prefs are written
            // only when the set actually changed, and the result tells the caller whether the
            // intro is finished.
            if (done ? pending.remove(peer.id) : pending.add(peer.id)) {
                saveIntro();
            }
            return done;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Moves the hash to the front of the recent list without duplicates and keeps at most 20. For
     * example, [a, b, c] with b gives [b, a, c]. The join happens inside the lock, so the saved
     * string matches the deque.
     */
    public final void remember(String hash, long time) {
        currentHash = hash;
        currentTime = time;
        String joined;
        synchronized (gotHashes) {
            gotHashes.remove(hash);
            gotHashes.addFirst(hash);
            while (gotHashes.size() > 20) {
                gotHashes.removeLast();
            }
            joined = String.join(",", gotHashes);
        }
        prefs.edit().putString("curH", hash).putLong("curT", time).putString("got", joined).apply();
    }

    /**
     * hadPro is read before the fields change, so a switch between Pro and free is detected.
     * ActionTask kind 10 is always posted, and kind 11 runs on a worker only when that switch
     * happened.
     */
    public final void setPro(String key, String pass) {
        boolean hadPro = ownPass() != null;
        proKey = key;
        proPass = pass;
        prefs.edit().putString("proKey", key).putString("proPass", pass).apply();
        mainHandler.post(new ActionTask(this, 10));
        if (hadPro != (ownPass() != null)) {
            workers.execute(new ActionTask(this, 11));
        }
    }

    /**
     * Persists the theme id and time, then posts StateUpdateTask kind 1 with the id to the main
     * looper.
     */
    public final void setTheme(String id, long time) {
        themeId = id;
        themeTime = time;
        prefs.edit().putString("theme", id).putLong("themeT", time).apply();
        mainHandler.post(new StateUpdateTask(1, this, id));
    }

    /**
     * Registers and discovers "_phonebridge._tcp" with protocol 1, which is
     * NsdManager.PROTOCOL_DNS_SD. The TXT attributes carry the id, name, platform and a "v" value.
     * The listeners are kept so stopNsd can remove them, and any exception is ignored.
     */
    public final void startNsd() {
        try {
            NsdServiceInfo info = new NsdServiceInfo();
            info.setServiceName(serviceName());
            info.setServiceType("_phonebridge._tcp");
            info.setPort(client.port);
            info.setAttribute("id", client.idHash);
            info.setAttribute("n", state.name);
            info.setAttribute("p", "android");
            info.setAttribute("v", "1");
            ServiceRegistrationListener reg = registration = new ServiceRegistrationListener();
            nsdManager.registerService(info, 1, reg);
            ServiceDiscoveryListener disc = discovery = new ServiceDiscoveryListener(this);
            nsdManager.discoverServices("_phonebridge._tcp", 1, disc);
        } catch (Exception e) {}
    }

    /**
     * Among free peers, pickActive chooses the one kept awake, and a new choice is saved first. A
     * peer is asleep only when there is such a choice, the peer is not it, and the peer is in the
     * free list. A peer outside the free list is never asleep.
     */
    public final boolean isAsleep(Peer p) {
        List free = freePeers();
        String active = PairingCrypto.pickActive(free, activeId);
        if (active != null && !active.equals(activeId)) {
            setActive(active);
        }
        String current = PairingCrypto.pickActive(free, activeId);
        if (current != null) {
            String id = p.id;
            if (!current.equals(id)) {
                for (Object o : free) {
                    if (Objects.equals(((Peer) o).id, id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each stop is guarded on its own, so a failed unregister still lets discovery stop. The
     * queue, the resolving flag and the nearby map are always reset.
     */
    public final void stopNsd() {
        NsdManager manager = nsdManager;
        try {
            ServiceRegistrationListener reg = registration;
            if (reg != null) {
                manager.unregisterService(reg);
            }
        } catch (Exception e) {}
        try {
            ServiceDiscoveryListener disc = discovery;
            if (disc != null) {
                manager.stopServiceDiscovery(disc);
            }
        } catch (Exception e) {}
        registration = null;
        discovery = null;
        resolveQueue.clear();
        resolving = false;
        nearbyState.setValue(MapsKt.emptyMap());
    }

    /**
     * The free-limit message is shown at most once per month key, however many clips are refused.
     */
    public final void noteFreeMonth() {
        String month = PairingCrypto.month(System.currentTimeMillis());
        SharedPreferences prefs = this.prefs;
        if (!Objects.equals(prefs.getString("pbMonthNote", ""), month)) {
            prefs.edit().putString("pbMonthNote", month).apply();
            toast(PairingCrypto.freeLimitMessage(), 6000L);
        }
    }

    /**
     * Returns TRUE when the item is done and may be acknowledged, a peer name when a clip was
     * applied (also done), and null to keep it for a later poll. Items from unknown peers are
     * done. Anything except "msg" from an asleep peer is dropped as done.
     */
    public final Object handleRelayItem(InboxItem item, boolean quiet) {
        try {
            Peer peer = (Peer) state.peers.get(item.peer.id);
            if (peer == null) {
                return Boolean.TRUE;
            }
            if (!item.kind.equals("msg") && isAsleep(peer)) {
                return Boolean.TRUE;
            }
            if (item.kind.equals("file")) {
                Boolean result = null;
                // A file item is done when files are off for the peer. While sync is paused,
                // result stays null and the item waits.
                if (!peer.files) {
                    result = Boolean.TRUE;
                } else if (!state.settings.paused) {
                    byte[] key = client.sharedSecret(peer.id, peer.pub);
                    ConcurrentHashMap cache = relay.pendingTokens;
                    String id = item.id;
                    Object cached = cache.get(id);
                    // The decrypted metadata is cached in pendingTokens under the item id, so a
                    // retry skips decryption. putIfAbsent keeps whichever copy was stored first.
                    // Metadata that is missing or fails to open drops the item. 90,000,000 ms is
                    // 25 hours.
                    if (cached == null) {
                        JSONObject meta;
                        try {
                            String sealedMeta = item.meta;
                            byte[] sealed = PairingCrypto.decodeBase64Url(sealedMeta == null ? "" : sealedMeta);
                            if (sealed == null) {
                                throw new RoomException("meta", 0);
                            }
                            meta = client.openTimedMessage(key, sealed, 90000000L);
                        } catch (Exception e) {
                            return Boolean.TRUE;
                        }
                        cached = cache.putIfAbsent(id, meta);
                        if (cached == null) {
                            cached = meta;
                        }
                    }
                    JSONObject meta = (JSONObject) cached;
                    update(new StateReducer(3, peer));
                    String tid = meta.optString("tid");
                    long size = meta.optLong("size", -1L);
                    ArrayList<String> parts;
                    try {
                        parts = PairingCrypto.sanitizePath(meta.optString("rel"));
                    } catch (Exception e) {
                        return Boolean.TRUE;
                    }
                    // An item whose tid is not 16 lowercase hex characters, or whose size is
                    // negative, is dropped as done.
                    if (Pattern.compile("[0-9a-f]{16}").matcher(tid).matches() && size >= 0L) {
                        String rel = String.join("/", parts);
                        new File(StateStore.dir, "parts").mkdirs();
                        File part = new File(new File(StateStore.dir, "parts"), tid.concat(".pbpart"));
                        Ref.LongRef lastReport = new Ref.LongRef();
                        lastReport.element = -1L;
                        try {
                            relay.downloadFile(item, tid, size, part, new ProgressUpdater(lastReport, size, this, tid, peer, rel));
                        } catch (Exception e) {
                            boolean paused = e instanceof RelayException && ((RelayException) e).retryable;
                            String name = peer.name;
                            long have = part.length();
                            String status = paused ? "paused" : "failed";
                            long time = System.currentTimeMillis();
                            putTransfer(new TransferRecord(tid, "in", name, rel, size, have, status, null, time));
                            if (paused) {
                                throw e;
                            }
                            part.delete();
                            return Boolean.TRUE;
                        }
                        String uri;
                        try {
                            uri = saveDownload(part, parts);
                        } catch (Exception e) {
                            long time = System.currentTimeMillis();
                            putTransfer(new TransferRecord(tid, "in", peer.name, rel, size, size, "paused", null, time));
                            return result;
                        }
                        long time = System.currentTimeMillis();
                        putTransfer(new TransferRecord(tid, "in", peer.name, rel, size, size, "done", uri, time));
                        toast(Translations.translate("Received {0}", rel), 2500L);
                        result = Boolean.TRUE;
                    } else {
                        result = Boolean.TRUE;
                    }
                }
                return result;
            }
            // Clips wait (null) while the app is in the background or sync is paused. Kinds other
            // than clip and msg are done.
            if (item.kind.equals("clip") && (!inForeground || state.settings.paused)) {
                return null;
            }
            if (!item.kind.equals("clip") && !item.kind.equals("msg")) {
                return Boolean.TRUE;
            }
            ConcurrentHashMap cache = relay.pendingTokens;
            String id = item.id;
            Object cached = cache.get(id);
            if (cached == null) {
                byte[] key = client.sharedSecret(peer.id, peer.pub);
                long size = item.size;
                // Bodies over 64 MiB (67,108,864 bytes) are refused with a non-retryable error,
                // which pollRelay treats as done. A read failure or a body shorter than announced
                // is retryable "offline".
                if (size > 67108864L) {
                    throw new RelayException("too-big", false);
                }
                HttpURLConnection connection = relay.openDownload(item, 0L);
                byte[] body;
                try {
                    try (InputStream in = connection.getInputStream()) {
                        body = ByteStreamsKt.readBytes(in);
                    } catch (IOException e) {
                        throw new RelayException("offline", true);
                    }
                    if (body.length != size) {
                        throw new RelayException("offline", true);
                    }
                } finally {
                    connection.disconnect();
                }
                // As with file metadata, the decrypted message is cached, so a clip kept while the
                // app is in the background is not downloaded again.
                JSONObject object = client.openTimedMessage(key, body, 90000000L);
                cached = cache.putIfAbsent(id, object);
                if (cached == null) {
                    cached = object;
                }
            }
            JSONObject msg = (JSONObject) cached;
            update(new StateReducer(3, peer));
            if (Objects.equals(msg.optString("type"), "hello")) {
                updatePro(peer, msg);
            }
            Object outcome;
            if (item.kind.equals("msg") && Objects.equals(msg.optString("type"), "unpair")) {
                unpair(peer.id);
                outcome = Boolean.TRUE;
            } else if (item.kind.equals("clip") && Objects.equals(msg.optString("type"), "clip")) {
                try {
                    // The message is marked "resent" so receiveClip applies the stale check. An
                    // applied clip returns the peer name, and a duplicate, stale or "off" reply
                    // counts as done.
                    JSONObject resent = msg.put("resent", true);
                    JSONObject reply = receiveClip(peer, resent, quiet);
                    outcome = reply.optBoolean("ok") && !reply.has("dup") && !reply.has("stale") ? peer.name : Boolean.TRUE;
                } catch (CodedException error) {
                    // Only the 503 "away" error keeps the clip. The free-limit and format errors
                    // drop it.
                    outcome = error.code == 503 ? null : Boolean.TRUE;
                }
            } else {
                outcome = Boolean.TRUE;
            }
            return outcome;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns true only when Pro was cleared. A network failure returns false without recording
     * proCheckAt, so needsProCheck stays due.
     */
    public final boolean checkPro() {
        try {
            String key = proKey;
            if (key == null) {
                return false;
            }
            JSONObject request = new JSONObject().put("key", key).put("device", deviceHash).put("id", client.idHash);
            JSONObject reply = PairingCrypto.postToServer("check", request);
            if (!reply.optBoolean("ok") && Objects.equals(reply.optString("code"), "network")) {
                return false;
            }
            prefs.edit().putLong("proCheckAt", System.currentTimeMillis()).apply();
            boolean ok = reply.optBoolean("ok");
            String cert = null;
            // An inactive plan with an end date shows its notice once per distinct "ended" value,
            // posts ActionTask kind 0 and returns without clearing the stored pass.
            if (ok && !reply.optBoolean("active") && reply.has("ended")) {
                String ended = reply.optString("ended");
                if (!Objects.equals(prefs.getString("pbEnded", null), ended)) {
                    prefs.edit().putString("pbEnded", ended).apply();
                    toast(Translations.translate("Your Phone Bridge Pro plan ended on {0}. Renew to turn it back on.",
                            PairingCrypto.formatDate(ended)), 6000L);
                }
                mainHandler.post(new ActionTask(this, 0));
                return false;
            }
            if (reply.optBoolean("active")) {
                prefs.edit().remove("pbEnded").apply();
            }
            // For an active plan that is not revoked, a new cert is stored only when isEntitled
            // accepts it and it differs from the current pass. Every other reply falls through and
            // clears the key and pass.
            if (reply.optBoolean("ok") && reply.optBoolean("active") && !reply.optBoolean("revoked")) {
                String received = reply.optString("cert");
                if (PairingCrypto.isEntitled(received, deviceHash, client.idHash)) {
                    cert = received;
                }
                if (cert != null && !cert.equals(proPass)) {
                    setPro(key, cert);
                }
                return false;
            }
            setPro(null, null);
            return true;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Posted to the main looper, so it may be called from any thread.
     */
    public final void toast(String text, long duration) {
        mainHandler.post(new ThemeTask(this, text, duration, 0));
    }

    /**
     * Accepts a full "pb1:move?c=" link or a bare code. Text after the first '&' is dropped, and
     * the rest is URL-decoded and formatted. Any failure, or a null code, shows the "bad-code"
     * message instead.
     */
    public final void acceptMove(String typed) {
        String code = null;
        try {
            String s = StringsKt.trim((CharSequence) typed).toString();
            if (s.startsWith("pb1:move?c=")) {
                s = s.substring(11);
            }
            String decoded = URLDecoder.decode(StringsKt.substringBefore(s, '&', s), "UTF-8");
            code = PairingCrypto.formatLicenseKey(16, 4, decoded);
        } catch (Exception e) {}
        if (code == null) {
            toast(MapsKt.getValue(PairingCrypto.errorMessages(), "bad-code"), 6000L);
            return;
        }
        runBusy(new PhoneKeyTask(0, this, code));
    }

    /**
     * Removes the peer from the client, the relay key cache, the missed clips and the pending
     * intros, saving each changed store, and finally from the state.
     */
    public final void unpair(String id) {
        client.removePeer(id);
        RelayClient relay = this.relay;
        relay.keyCache.remove(id);
        missed.remove(id);
        saveMissed();
        if (introPending.remove(id)) {
            saveIntro();
        }
        update(new RemoveKeyUpdate(id, 0));
    }

    /**
     * A successful copy becomes the current clip stamped with now, so a peer's copy of the same
     * clip is later seen as a duplicate.
     */
    public final void copy(ClipItem c) {
        ClipPayload payload = payloadOf(c);
        if (payload == null) {
            return;
        }
        setClipboard(payload);
        remember(payload.hash(), System.currentTimeMillis());
        toast(Translations.translate("Copied"), 2500L);
    }

    public final void putTransfer(TransferRecord transfer) {
        update(new StateReducer(0, transfer));
    }

    /**
     * A count from an earlier month restarts at zero, so the first free clip in a new month stores
     * 1 under the new key. The counter and prefs are updated under the same lock that
     * freeLimitReached uses.
     */
    public final void countFree() {
        synchronized (monthCounter) {
            DeltaCounter counter = monthCounter;
            long now = System.currentTimeMillis();
            int count;
            if (Objects.equals((String) counter.key, PairingCrypto.month(now))) {
                count = counter.count;
            } else {
                count = 0;
            }
            count++;
            counter.count = count;
            counter.key = PairingCrypto.month(now);
            prefs.edit().putString("pbMonth", (String) monthCounter.key).putInt("pbMonthN", monthCounter.count).apply();
        }
        mainHandler.post(new ActionTask(this, 7));
    }

    /**
     * Persists the choice and posts ActionTask kind 9 to the main looper.
     */
    public final void setActive(String id) {
        activeId = id;
        prefs.edit().putString("pbActive", id).apply();
        mainHandler.post(new ActionTask(this, 9));
    }

    /**
     * The image file is deleted before the history entry is removed from the state.
     */
    public final void deleteClip(ClipItem c) {
        String file = c.image;
        if (file != null) {
            new File(new File(StateStore.dir, "clips"), file).delete();
        }
        update(new DeviceListFilter(c, 0));
    }

    /**
     * A file URI uses its last path segment. A content URI uses the provider's display name when
     * it is not blank; otherwise, or on any query failure, the part after the last '/' of the last
     * segment is used. "file" is the final fallback.
     */
    public final String displayName(Uri u) {
        String fallback = "file";
        if (Objects.equals(u.getScheme(), "file")) {
            String last = u.getLastPathSegment();
            return last != null ? last : fallback;
        }
        try {
            Cursor cursor = app.getContentResolver().query(u, new String[]{"_display_name"}, null, null, null);
            if (cursor != null) {
                try (Cursor rows = cursor) {
                    if (rows.moveToFirst()) {
                        String name = rows.getString(0);
                        if (name != null && !StringsKt.isBlank(name)) {
                            return name;
                        }
                    }
                }
            }
        } catch (Exception e) {}
        String last = u.getLastPathSegment();
        return last != null ? StringsKt.substringAfterLast(last, '/', last) : fallback;
    }

    /**
     * Does nothing without a pending offer. Otherwise it clears the offer state, cancels the
     * timeout callback, and runs Job kind 2 on a worker with the withdrawn offer.
     */
    public final void cancelOffer() {
        RoomServer pending = offer();
        if (pending == null) {
            return;
        }
        offerState.setValue(null);
        ActionTask timeout = offerTimeout;
        if (timeout != null) {
            mainHandler.removeCallbacks(timeout);
        }
        offerTimeout = null;
        workers.execute(new Job(2, pending));
    }

    /**
     * For example, name "Pixel" and id "ab12cd…" give "Pixel (ab12)".
     */
    public final String serviceName() {
        return state.name + " (" + StringsKt.take(client.idHash, 4) + ")";
    }

    public final List peers() {
        return (List) peersState.getValue();
    }

    public final long usage() {
        return usageState.getLongValue();
    }

    public final RoomServer offer() {
        return (RoomServer) offerState.getValue();
    }

    public final Theme theme() {
        return (Theme) themeState.getValue();
    }

    public final String hello(Peer peer, boolean pull, boolean quiet) throws CodedException, RoomException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        // A pull is requested only when the peer is awake. A clip in the reply is applied through
        // receiveClip using the stored peer when there is one, and the peer's name is returned
        // when the clip was applied.
        Pair reply = client.sendMessage(peer, helloJson(pull && !isAsleep(peer)));
        JSONObject body = (JSONObject) reply.getFirst();
        markSeen(this, peer, (String) reply.getSecond());
        if (introPending.contains(peer.id)) {
            sendIntro(peer);
        }
        JSONObject clip = body.optJSONObject("clip");
        String from = null;
        if (clip != null) {
            if (isAsleep(peer)) {
                clip = null;
            }
            if (clip != null) {
                JSONObject result;
                try {
                    Peer current = (Peer) state.peers.get(peer.id);
                    result = receiveClip(current == null ? peer : current, clip, quiet);
                } catch (CodedException error) {
                    return from;
                }
                if (result.optBoolean("ok") && !result.has("dup") && !result.has("stale")) {
                    from = peer.name;
                }
            }
        }
        return from;
    }

    /**
     * The hash and time are included only when a current clip exists, and the theme only once one
     * has been chosen. The pass is added only when ownPass accepts it.
     */
    public final JSONObject helloJson(boolean pull) {
        try {
            JSONObject object = new JSONObject().put("type", "hello").put("name", client.deviceName).put("platform", "android")
                    .put("port", client.port);
            if (currentHash.length() > 0) {
                object.put("h", currentHash).put("t", currentTime);
            }
            if (pull) {
                object.put("pull", true);
            }
            if (themeTime > 0L) {
                object.put("theme", themeId).put("themeT", themeTime);
            }
            String pass = ownPass();
            if (pass != null) {
                object.put("pro", pass);
            }
            return object;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A peer is relay-only when it is not nearby, the relay can reach it, and the relay lists its
     * id.
     */
    public final boolean relayOnly(Peer p) {
        return !isNearby(p) && relay.canAccess(p) && relay.knownIds.contains(p.id);
    }

    /**
     * A peer is nearby while discovery lists it or while it was seen within the last 90 s.
     */
    public final boolean isNearby(Peer p) {
        if (!((Map) nearbyState.getValue()).containsKey(p.id)) {
            if (System.currentTimeMillis() - p.seen >= 90000L) {
                return false;
            }
        }
        return true;
    }

    /**
     * This device's own pass covers every peer; otherwise the peer's cert must be valid now.
     */
    public final boolean hasPro(Peer peer) {
        boolean pro = ownPass() != null;
        long now = System.currentTimeMillis();
        return pro || PairingCrypto.certValid(peer.pro, peer.id, now, PairingCrypto.PRO_KEY);
    }

    /**
     * A missed clip is kept only while sync is on, the peer accepts clips, the clip is still the
     * current one and the peer is awake. Otherwise it is removed and the change is saved.
     */
    public final JSONObject missedFor(Peer peer) {
        JSONObject clip = missed.get(peer.id);
        if (clip == null) {
            return null;
        }
        boolean keep = !state.settings.paused && peer.clip && Objects.equals(clip.optString("h"), currentHash)
                && !isAsleep(peer);
        if (!keep) {
            missed.remove(peer.id);
            saveMissed();
        }
        return keep ? clip : null;
    }

    /**
     * Reached at 15 free clips in the current month. For example, a count of 15 stored under last
     * month's key counts as 0, so the limit is not reached.
     */
    public final boolean freeLimitReached() {
        boolean reached;
        synchronized (monthCounter) {
            DeltaCounter counter = monthCounter;
            boolean sameMonth = Objects.equals((String) counter.key, PairingCrypto.month(System.currentTimeMillis()));
            reached = (sameMonth ? counter.count : 0) >= 15;
        }
        return reached;
    }

    /**
     * Two lowercase hex digits per byte, with negative bytes shown unsigned, so (byte) -1 gives
     * "ff".
     */
    static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers can write "throw
        // sneakyThrow(t)"; the method itself always throws and never returns.
        throw (T) thrown;
    }
}
