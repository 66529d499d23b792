/*
 * Runs one of several unrelated jobs, picked by the kind value given to the constructor. Kind 0
 * serves the local HTTP endpoints: info, pairing, sealed messages, resumable chunked file upload
 * and shared-link room routes. Kind 2 passes a callback on to the receiver, kind 3 runs a focus
 * search in a direction, and every other kind, 1 included, turns a key event into committed text
 * or an editing command. Each branch casts the bound receiver and the single argument to its own
 * types, so kind and receiver must agree. The HTTP branch answers expected bad input with a status
 * code, and it leaves follow-up work for the UI thread by posting tasks to mainHandler.
 */
package app.bridge;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import org.json.JSONObject;

/**
 * Extends the Kotlin function-reference base so that the inherited receiver field holds the bound
 * object that each branch casts before use.
 */
public final class RouteHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Set once from the location argument: 0, 2 and 3 select named branches, and any other value
     * selects the key-event branch.
     */
    public final int kind;

    /**
     * The first six arguments go unchanged to the reference base. If receiver is not the type the
     * chosen branch casts to, the first invoke fails with ClassCastException.
     */
    public RouteHandler(int arity, Object receiver, Class owner, String name, String descriptor, int index, int location) {
        super(arity, receiver, owner, name, descriptor, index);
        this.kind = location;
    }

    @Override
    public final Object invoke(Object p0) {
        // Wrapping the whole switch lets any throwable, including checked I/O exceptions from the
        // upload stream, leave invoke unwrapped through sneakyThrow.
        try {
            switch (kind) {
                case 0: {
                    HttpRequest request = (HttpRequest) p0;
                    Intrinsics.checkNotNullParameter(request, "p0");
                    AppViewModel hub = (AppViewModel) this.receiver;
                    hub.getClass();
                    // Paths are compared for exact equality, so any extra suffix on a /pb/ path
                    // skips these branches and ends in the final 404 unless it starts with /r/.
                    if (Intrinsics.areEqual(request.method, "GET") && Intrinsics.areEqual(request.path, "/pb/info")) {
                        // The client's identity JSON with a version field v set to 1, sent as
                        // UTF-8.
                        String info = hub.client.toJson().put("v", 1).toString();
                        Intrinsics.checkNotNullExpressionValue(info, "toString(...)");
                        byte[] bytes = info.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        return new HttpResponse(200, bytes, "application/json", null, 0L, null, 56);
                    }
                    else if (Intrinsics.areEqual(request.method, "POST") && Intrinsics.areEqual(request.path, "/pb/pair")) {
                        // Pairing is only open while the pairing state holds a code. With none,
                        // every request is refused with 403 before the body is parsed.
                        PairCode current = (PairCode) hub.pairingState.getValue();
                        if (current == null)
                            return new HttpResponse(403, null, null, null, 0, null, 62);
                        // The code is locked after five failures. The counter is raised on each
                        // mismatch below, so from the fifth failure on even a correct secret gets
                        // 403.
                        if (current.attempts.get() >= 5) {
                            return new HttpResponse(403, null, null, null, 0, null, 62);
                        }
                        SecureRandom random = PairingCrypto.secureRandom;
                        // An expired code is refused. ActionTask 1 is posted so that its work runs
                        // on the mainHandler thread rather than on this request thread.
                        if (System.currentTimeMillis() > current.expiresAt) {
                            hub.mainHandler.post(new ActionTask(hub, 1));
                            return new HttpResponse(403, null, null, null, 0, null, 62);
                        }
                        Charset charset;
                        JSONObject msg;
                        try {
                            charset = Charsets.UTF_8;
                            // The body must be UTF-8 JSON, and any parse failure gives 400. The
                            // same charset is reused below to turn the token and label into bytes.
                            msg = new JSONObject(new String(request.body, charset));
                        }
                        catch (Exception e) {
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        }
                        JSONObject from = msg.optJSONObject("from");
                        if (from == null)
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        String sentPub = from.optString("pub");
                        Intrinsics.checkNotNull(sentPub);
                        byte[] sentPubRaw = PairingCrypto.decodeBase64Url(sentPub);
                        // The sender's public key must decode from base64url to exactly 32 bytes.
                        // A missing, malformed or wrong-length key gives 400.
                        if (sentPubRaw == null || sentPubRaw.length != 32)
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        // The fingerprint of the key text is the peer id. It is used for the
                        // shared secret, for removePeer on every later rejection, and as the
                        // stored peer's id.
                        String fp = PairingCrypto.fingerprint(sentPub);
                        byte[] xk;
                        try {
                            // Failure to derive the shared secret ends the request with 400,
                            // before any removePeer call.
                            xk = hub.client.sharedSecret(fp, sentPub);
                        }
                        catch (Exception ex) {
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        }
                        JSONObject payload;
                        try {
                            // A box that is absent or does not decode throws RoomException into
                            // the catch below. That catch also takes failures from
                            // openTimedMessage, which is given the same 600000L limit as every
                            // sealed message in this handler.
                            String box = msg.optString("box");
                            Intrinsics.checkNotNullExpressionValue(box, "optString(...)");
                            byte[] boxRaw = PairingCrypto.decodeBase64Url(box);
                            if (boxRaw == null) {
                                throw new RoomException("box", 0);
                            }
                            payload = hub.client.openTimedMessage(xk, boxRaw, 600000L);
                        }
                        catch (Exception ex) {
                            // Every rejection after the secret was derived calls removePeer for fp
                            // before answering.
                            hub.client.removePeer(fp);
                            return new HttpResponse(403, null, null, null, 0, null, 62);
                        }
                        String proPass = payload.optString("token");
                        String codeStr = payload.optString("code");
                        Intrinsics.checkNotNullExpressionValue(codeStr, "optString(...)");
                        PinCode parsed = PairingCrypto.parseCode(codeStr);
                        // Either the pairing token or the short code derived from our public key must match
                        boolean ok = false;
                        Intrinsics.checkNotNull(proPass);
                        // A non-empty token takes precedence. When one is sent, only the token is
                        // compared with current.label and the code is never checked, even if it
                        // would have matched.
                        if (proPass.length() > 0) {
                            // MessageDigest.isEqual does not stop at the first differing byte, so
                            // the comparison time does not depend on how much of the token
                            // matches.
                            byte[] a = proPass.getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(a, "getBytes(...)");
                            byte[] b = current.label.getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(b, "getBytes(...)");
                            ok = MessageDigest.isEqual(a, b);
                        }
                        else if (parsed != null && parsed.secret == current.port) {
                            // The code path needs two matches: parsed.secret must equal
                            // current.port, and the fingerprint part must equal the hex of the
                            // first 5 bytes of SHA-256 over this client's own decoded public key.
                            String sentCode = parsed.fingerprint;
                            byte[] ownPub = PairingCrypto.decodeBase64Url(
                                    hub.client.publicId);
                            Intrinsics.checkNotNull(ownPub);
                            byte[] shortHash = Arrays.copyOf(PairingCrypto.sha256(ownPub), 5);
                            Intrinsics.checkNotNullExpressionValue(shortHash, "copyOf(...)");
                            ok = sentCode.equals(AppViewModel.hex(shortHash));
                        }
                        if (!ok) {
                            hub.client.removePeer(fp);
                            // Each mismatch counts. For example, with attempts at 4, one more
                            // mismatch makes 5, posts ActionTask 2, and the check at the top then
                            // refuses every later attempt.
                            if (current.attempts.incrementAndGet() >= 5) {
                                hub.mainHandler.post(new ActionTask(hub, 2));
                            }
                            return new HttpResponse(403, null, null, null, 0, null, 62);
                        }
                        // The platform falls back to "?" and is stored on the peer. "ios" and
                        // "android" change which denial text is sent back.
                        String platform = from.optString("platform", "?");
                        String peerPro = payload.optString("pro");
                        // A peer pass that is not valid now for this fingerprint becomes null. It
                        // then neither lifts the free-plan checks below nor gets stored on the
                        // Peer.
                        if (!PairingCrypto.isValidNow(peerPro, fp))
                            peerPro = null;
                        boolean peerFull = payload.optBoolean("full");
                        // The local side counts as licensed when ownPass returns a non-null pass.
                        boolean localLicensed = hub.ownPass() != null;
                        // stringStore is called with fp and returns a count. With a local pass, a
                        // count of 18 continues but 19 or more ends in 402 with the limit text
                        // after removePeer and ActionTask 3.
                        int count = ((Number) hub.client.stringStore.invoke(fp)).intValue();
                        boolean overLimit = localLicensed && count >= 19;
                        if (overLimit) {
                            hub.client.removePeer(fp);
                            hub.mainHandler.post(new ActionTask(hub, 3));
                            byte[] msgBytes = PairingCrypto.proLimitMessage.getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(msgBytes, "getBytes(...)");
                            return new HttpResponse(402, msgBytes, "text/plain; charset=utf-8", null,
                                    0L, null, 56);
                        }

                        // flagStore is called with fp, and its Boolean feeds the denial check
                        // below.
                        boolean alreadyLinked = (Boolean) hub.client.flagStore.invoke(fp);
                        // Denial needs all three: no local pass, no valid peer pass, and either
                        // the peer reports full or flagStore returned true. A valid pass on either
                        // side skips the denial.
                        boolean mustDeny = !localLicensed && peerPro == null
                                && (peerFull || alreadyLinked);
                        if (mustDeny) {
                            hub.client.removePeer(fp);
                            // The displayed name falls back to a translated placeholder and is cut
                            // to 40 characters before it goes into user-facing text.
                            String peerName = from.optString("name", Translations.translate("That device"));
                            Intrinsics.checkNotNullExpressionValue(peerName, "optString(...)");
                            String peerLabel = StringsKt.take(peerName, 40);
                            String deny = peerFull ? Translations.translate(
                                    "{0} is on the free plan and already linked to another device.",
                                    peerLabel)
                                    : Translations.translate(PairingCrypto.freePlanMessage);
                            // The translated deny text reaches local state through a posted task
                            // and a 6000L toast. The body sent back to the peer is chosen
                            // separately below.
                            hub.mainHandler.post(new StateUpdateTask(0, hub, deny));
                            hub.toast(Translations.translate("Could not link {0}. {1}", peerLabel, deny),
                                    6000L);
                            // Mobile platforms get the free-plan text. Others get the
                            // linked-device text when full, and otherwise a message naming this
                            // device.
                            String off = Intrinsics.areEqual(platform, "ios") || Intrinsics.areEqual(platform, "android")
                                    ? PairingCrypto.freePlanMessage
                                    : peerFull ? PairingCrypto.linkedDeviceMessage
                                            : Translations.format(
                                                    "{0} is on the free plan and already linked to a device. Get Phone Bridge Pro on this computer to link it.",
                                                    new Object[] {hub.client.deviceName});
                            byte[] offBytes = off.getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(offBytes, "getBytes(...)");
                            return new HttpResponse(402, offBytes, "text/plain; charset=utf-8", null,
                                    0L, null, 56);
                        }
                        String name = from.optString("name", "Device");
                        Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                        String peerLabel = StringsKt.take(name, 40);
                        Intrinsics.checkNotNull(platform);
                        // The peer's listening port defaults to 47900 when it is not sent. The
                        // sender's IP list starts with the single address the request came from.
                        int port = from.optInt("port", 47900);
                        List senderIps = kotlin.collections.CollectionsKt.listOf(request.remoteAddress);
                        Peer peer = new Peer(fp, sentPub, peerLabel, platform, port, senderIps, false,
                                false, false, 0L, null, peerPro, null, 6080);
                        // The peer is stored and ActionTask 4 is posted before the reply is
                        // sealed, so local state already holds the peer by the time the reply is
                        // built.
                        hub.update(new PeerStateUpdate(peer, request.remoteAddress, 0));
                        hub.mainHandler.post(new ActionTask(hub, 4));
                        hub.toast(Translations.translate("Paired with {0}", (Object) peerLabel),
                                2500L);
                        PeerClient pairingClient = hub.client;
                        // The reply carries this device's name, platform and port. The pro field
                        // is added only when ownPass is non-null, which lets the peer apply the
                        // same pass checks.
                        JSONObject reply = new JSONObject().put("ok", true)
                                .put("name", hub.client.deviceName).put("platform", "android")
                                .put("port", hub.client.port);
                        Intrinsics.checkNotNullExpressionValue(reply, "put(...)");
                        String myPro = hub.ownPass();
                        if (myPro != null) {
                            reply.put("pro", myPro);
                        }
                        pairingClient.getClass();
                        // The reply is sealed with the same shared secret that opened the box, so
                        // it is readable with that secret.
                        byte[] reply2 = PeerClient.sealMessage(xk, reply);
                        return new HttpResponse(200, reply2, null, null, 0, null, 60);
                    }
                    else if (Intrinsics.areEqual(request.method, "POST") && Intrinsics.areEqual(request.path, "/pb/msg")) {
                        // The sender is found by the x-pb-from header, and a missing header is
                        // looked up as an empty key. Any sender not in the peer map gets 403
                        // before decryption.
                        Peer peer = (Peer) hub.state.peers.get(request.headers.get("x-pb-from") != null
                                ? request.headers.get("x-pb-from") : "");
                        if (peer == null)
                            return new HttpResponse(403, null, null, null, 0, null, 62);
                        // The secret comes from the stored peer's id and key, not from anything in
                        // the request besides the header.
                        byte[] xk = hub.client.sharedSecret(peer.id, peer.pub);
                        JSONObject inner;
                        try {
                            // A body that does not open within the 600000L limit gives 400 without
                            // calling handleMessage.
                            inner = hub.client.openTimedMessage(xk, request.body, 600000L);
                        }
                        catch (Exception ex) {
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        }
                        JSONObject result;
                        try {
                            // Only CodedException is mapped here. Any other exception from
                            // handleMessage leaves invoke through sneakyThrow.
                            result = hub.handleMessage(peer, inner, request.remoteAddress);
                        }
                        catch (CodedException e2) {
                            // The two free-plan conditions get 402 with their JSON bodies. Every
                            // other CodedException uses its code as the status, with an empty
                            // body.
                            if (PairingCrypto.isFreeAsleepError(e2)) {
                                byte[] m = PairingCrypto.freeAsleepError.getBytes(
                                        Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(m, "getBytes(...)");
                                return new HttpResponse(402, m, "application/json", null,
                                        0L, null, 56);
                            }
                            if (PairingCrypto.isFreeMonthError(e2)) {
                                byte[] m2 = PairingCrypto.freeMonthError.getBytes(
                                        Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(m2, "getBytes(...)");
                                return new HttpResponse(402, m2, "application/json", null,
                                        0L, null, 56);
                            }
                            int code = e2.code;
                            return new HttpResponse(code, null, null, null, 0, null, 62);
                        }
                        hub.client.getClass();
                        byte[] reply = PeerClient.sealMessage(xk, result);
                        return new HttpResponse(200, reply, null, null, 0, null, 60);
                    }
                    else if (Intrinsics.areEqual(request.method, "POST") && Intrinsics.areEqual(request.path, "/pb/file")) {
                        Map peers = hub.state.peers;
                        Peer peer = (Peer) peers.get(request.headers.get("x-pb-from") != null
                                ? request.headers.get("x-pb-from") : "");
                        if (peer == null)
                            return new HttpResponse(403, null, null, null, 0, null, 62);

                        // Uploads need the peer's files flag and settings that are not paused,
                        // otherwise 403. An asleep peer gets 402 with the JSON body before any
                        // decryption.
                        if (peer.files && !hub.state.settings.paused) {
                            if (hub.isAsleep(peer)) {
                                byte[] free = PairingCrypto.freeAsleepError.getBytes(
                                        Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(free, "getBytes(...)");
                                return new HttpResponse(402, free, "application/json", null, 0L,
                                        null, 56);
                            }
                        }
                        else {
                            return new HttpResponse(403, null, null, null, 0, null, 62);
                        }
                        byte[] xk = hub.client.sharedSecret(peer.id, peer.pub);
                        JSONObject meta;
                        try {
                            // File metadata arrives sealed in the x-pb-meta header, because the
                            // body carries only the frames. A missing or undecodable header, or a
                            // failed open, gives 400.
                            String metaHeader = (String) request.headers.get("x-pb-meta");
                            byte[] metaRaw = PairingCrypto.decodeBase64Url(metaHeader != null ? metaHeader : "");
                            if (metaRaw == null) {
                                throw new RoomException("meta", 0);
                            }
                            meta = hub.client.openTimedMessage(xk, metaRaw, 600000L);
                        }
                        catch (Exception ex) {
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        }
                        String tid = meta.optString("tid");
                        Intrinsics.checkNotNull(tid);
                        // The tid must be exactly 16 lowercase hex characters. Because it names
                        // the part file, this also keeps separators and dots out of that file
                        // name.
                        Pattern compile = Pattern.compile("[0-9a-f]{16}");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        if (!compile.matcher(tid).matches())
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        ArrayList rel;
                        try {
                            String optString = meta.optString("rel");
                            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                            // sanitizePath turns the relative path into a list of segments. Any
                            // exception it throws becomes 400, so a rejected path never reaches
                            // the disk.
                            rel = PairingCrypto.sanitizePath(optString);
                        }
                        catch (Exception ex) {
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        }
                        // The -1 defaults mark absent fields, so both size and off are required
                        // and must be zero or more.
                        long size = meta.optLong("size", -1L);
                        long offset = meta.optLong("off", -1L);
                        if (size < 0 || offset < 0)
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        // The peer is marked seen only after the metadata passed every check.
                        AppViewModel.markSeen(hub, peer, request.remoteAddress);
                        // StateStore.dir must be set before any upload. If it is not,
                        // UninitializedPropertyAccessException leaves invoke.
                        File dir = StateStore.dir;
                        if (dir == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dir");
                            throw null;
                        }
                        new File(dir, "parts").mkdirs();
                        File partsRoot = StateStore.dir;
                        if (partsRoot == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dir");
                            throw null;
                        }
                        File parts = new File(partsRoot, "parts");
                        File partFile = new File(parts, tid.concat(".pbpart"));
                        // This is the resume check. File.length is 0 for a missing file, so a new
                        // upload must start at off 0. If the client sends off 1048576 while the
                        // part holds 2097152 bytes, it gets 409 with have 2097152 and can resend
                        // from there.
                        long have = partFile.length();
                        if (have != offset) {
                            PeerClient pairingClient = hub.client;
                            JSONObject conflict = new JSONObject().put("ok", false)
                                    .put("have", have);
                            Intrinsics.checkNotNullExpressionValue(conflict, "put(...)");
                            pairingClient.getClass();
                            byte[] conflictReply = PeerClient.sealMessage(xk, conflict);
                            return new HttpResponse(409, conflictReply, null, null, 0, null, 60);
                        }
                        // The sanitized segments are joined with "/" only for display in transfer
                        // records and toasts. The list itself goes to saveDownload.
                        String relPath = CollectionsKt.joinToString(rel, "/", "", "", -1, "...", null);
                        // The transfer is recorded as active before any bytes are read, so it
                        // appears even if the stream fails at once.
                        hub.putTransfer(new TransferRecord(tid, "in", peer.name, relPath, size, have,
                                "active", null, System.currentTimeMillis()));
                        InputStream body = request.bodyStream;
                        Intrinsics.checkNotNull(body);
                        DataInputStream stream = new DataInputStream(body);
                        try {
                            // The part file is opened in append mode so that each request
                            // continues at the length checked above.
                            FileOutputStream out = new FileOutputStream(partFile, true);
                            Throwable failure = null;
                            try {
                                // The body is a series of length-prefixed encrypted chunks, appended to the part file
                                while (true) {
                                    int frameLength;
                                    try {
                                        // A clean EOF before a length prefix ends the upload
                                        // normally. An EOF inside readFully throws and marks the
                                        // transfer failed.
                                        frameLength = stream.readInt();
                                    }
                                    catch (EOFException eof) {
                                        break;
                                    }
                                    // A length below zero or above 1048640 aborts before any
                                    // allocation, which bounds the buffer made for each frame.
                                    if (frameLength < 0 || frameLength > 1048640) {
                                        throw new RoomException("frame", 0);
                                    }
                                    byte[] frame = new byte[frameLength];
                                    stream.readFully(frame);
                                    // The third argument joins tid with the running plaintext
                                    // offset, tying each frame to its file and position. For
                                    // example, after 65536 bytes the next frame uses tid followed
                                    // by ":65536".
                                    byte[] plain = PairingCrypto.open(xk, frame, tid + ":" + have);
                                    out.write(plain);
                                    // Frames that opened before a failure stay in the part file.
                                    // That is why the failed record reads partFile.length(), and
                                    // why a retry resumes after the last good frame.
                                    have += (long) plain.length;
                                }
                            }
                            catch (Throwable t) {
                                // The failure is kept so closeFinally can attach any error from
                                // closing as suppressed instead of hiding the original.
                                failure = t;
                                throw t;
                            }
                            finally {
                                kotlin.io.CloseableKt.closeFinally(out, failure);
                            }
                        }
                        catch (Exception ex) {
                            // Only Exception is caught, so the transfer is marked failed with 400.
                            // An Error still leaves invoke through sneakyThrow.
                            hub.putTransfer(new TransferRecord(tid, "in", peer.name, relPath, size,
                                    partFile.length(), "failed", null, System.currentTimeMillis()));
                            return new HttpResponse(400, null, null, null, 0, null, 62);
                        }
                        boolean done;
                        // The upload counts as complete when have reaches size or goes past it.
                        // Otherwise it stays active and the client sends the rest in a later
                        // request at offset have.
                        if (have >= size) {
                            String savedPath;
                            try {
                                // saveDownload receives the part file and the segment list and
                                // returns the saved path. Any failure marks the transfer failed
                                // with 500.
                                savedPath = hub.saveDownload(partFile, rel);
                            }
                            catch (Exception ex) {
                                hub.putTransfer(new TransferRecord(tid, "in", peer.name, relPath, size,
                                        have, "failed", null, System.currentTimeMillis()));
                                return new HttpResponse(500, null, null, null, 0, null, 62);
                            }
                            hub.putTransfer(new TransferRecord(tid, "in", peer.name, relPath, size,
                                    size, "done", savedPath, System.currentTimeMillis()));
                            hub.toast(Translations.translate("Received {0}", relPath), 2500L);
                            done = true;
                        }
                        else {
                            hub.putTransfer(new TransferRecord(tid, "in", peer.name, relPath, size,
                                    have, "active", null, System.currentTimeMillis()));
                            done = false;
                        }
                        PeerClient pairingClient = hub.client;
                        // The sealed progress reply tells the client how many bytes are held and
                        // whether the file is complete.
                        JSONObject progress = new JSONObject().put("ok", true)
                                .put("have", have).put("done", done);
                        Intrinsics.checkNotNullExpressionValue(progress, "put(...)");
                        pairingClient.getClass();
                        byte[] progressReply = PeerClient.sealMessage(xk, progress);
                        return new HttpResponse(200, progressReply, null, null, 0, null, 60);
                    }
                    else if (request.path.startsWith("/r/")) {
                        // Shared-link routes
                        Regex routes = AppPatterns.roomPathPattern;
                        // The path without its query must match the room pattern completely, or
                        // the answer is 404 with an empty body. Group 1 is compared with the
                        // session token and group 2 goes to route.
                        MatchResult match = routes.matchEntire(StringsKt.substringBefore(request.path, '?', request.path));
                        if (match == null)
                            return new HttpResponse(404, null, null, null, 0, null, 62);
                        // An expired session is handed to SaveTask on the main thread. It is not
                        // served below, because the expiry is checked again before routing.
                        RoomServer session = hub.offer();
                        if (session != null) {
                            SecureRandom random = PairingCrypto.secureRandom;
                            if (System.currentTimeMillis() > session.expiresAt) {
                                hub.mainHandler.post(new SaveTask(hub, session));
                            }
                        }
                        if (session != null) {
                            SecureRandom random = PairingCrypto.secureRandom;
                            // The session is served only while it is unexpired and the token in
                            // the path equals session.token. Any other case reaches the room-ended
                            // 404 at the end.
                            if (System.currentTimeMillis() <= session.expiresAt
                                    && Intrinsics.areEqual(match.getGroupValues().get(1), session.token)) {
                                try {
                                    String pathOnly = StringsKt.substringBefore(request.path, '?', request.path);
                                    // The path is matched again after also cutting at '#', so a
                                    // fragment suffix cannot change which sub-route or token is
                                    // used.
                                    MatchResult fullMatch = routes.matchEntire(StringsKt.substringBefore(pathOnly, '#', pathOnly));
                                    if (fullMatch == null) {
                                        throw new CodedException("not found", 404);
                                    }
                                    // A closed session, or a token that differs after the second
                                    // match, gives 404 with the room-ended text.
                                    if (session.closed || !Intrinsics.areEqual(fullMatch.getGroupValues().get(1), session.token)) {
                                        throw new CodedException(AppPatterns.roomEndedMessage, 404);
                                    }
                                    // route gets the sub-path from group 2 and the query parsed
                                    // from the full path, including any text after '?'.
                                    return session.route(request, fullMatch.getGroupValues().get(2),
                                            RoomServer.parseQuery(request.path));
                                }
                                catch (CodedException ex) {
                                    // A CodedException becomes its code as the status, with its
                                    // message in UTF-8 as the body, or an empty body when the
                                    // message is null.
                                    int status = ex.code;
                                    String message = ex.getMessage();
                                    byte[] bytes = (message != null ? message : "").getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    return new HttpResponse(status, bytes, null, null, 0L, null, 56);
                                }
                                catch (Exception ex) {
                                    // Any other exception from routing becomes 400 with a fixed
                                    // text body.
                                    byte[] bytes = "bad request".getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    return new HttpResponse(400, bytes, null, null, 0L, null, 56);
                                }
                            }
                        }
                        // No session, an expired session or a wrong token all end here with the
                        // same 404 body, so the answer does not show which of these applied.
                        byte[] bytes = AppPatterns.roomEndedMessage.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        return new HttpResponse(404, bytes, null, null, 0L, null, 56);
                    }
                    else {
                        // Unknown methods or paths get 404 with an empty body.
                        return new HttpResponse(404, null, null, null, 0, null, 62);
                    }
                }
                case 2: {
                    Function0 callback = (Function0) p0;
                    L.d_2 pending = ((u0.s_2) this.receiver).s0;
                    // b is called with the callback only when h returns false for it. Unit is
                    // always returned.
                    if (!pending.h(callback)) {
                        pending.b(callback);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    int direction = ((a0.b_2) p0).a;
                    u0.s_2 view = (u0.s_2) this.receiver;
                    view.getClass();
                    boolean z = false;
                    // Directions that a0.b_2.a matches against 7 or 8 are never searched, and the
                    // result is false.
                    if (!a0.b_2.a(direction, 7) && !a0.b_2.a(direction, 8)) {
                        // J must map the direction to a number used as the FocusFinder direction.
                        // A null mapping throws IllegalStateException.
                        Number focusDirection = a0.d_2.J(direction);
                        if (focusDirection == null) {
                            throw new IllegalStateException("Invalid focus direction");
                        }
                        int intValue = focusDirection.intValue();
                        b0.d_2 focusedBounds = view.v();
                        Rect focusedRect = focusedBounds != null ? c0.H_2.A(focusedBounds) : null;
                        FocusFinder focusFinder = FocusFinder.getInstance();
                        // When v gives bounds, the search starts from that rectangle, and
                        // otherwise from the view that currently has focus. The result is E's
                        // answer for the found view, or false when none is found.
                        View findNextFocus = focusedRect == null ? focusFinder.findNextFocus(view, view.findFocus(), intValue) : focusFinder.findNextFocusFromRect(view, focusedRect, intValue);
                        if (findNextFocus != null) {
                            z = a0.d_2.E(findNextFocus, intValue, focusedRect);
                        }
                    }
                    return z;
                }
                default: {
                    int keyCommand = 0;
                    x.e0_2 keyInput = (x.e0_2) this.receiver;
                    KeyEvent keyEvent = ((l0.b_2) p0).a;
                    keyInput.getClass();
                    I0.a_2 commit = null;
                    // Only action 0, KeyEvent.ACTION_DOWN, with a non-control Unicode character
                    // can produce text. Other events go to command lookup.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        x.C deadKeys = keyInput.i;
                        deadKeys.getClass();
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // Bit 31 is KeyCharacterMap.COMBINING_ACCENT, and masking it off leaves
                        // the accent character itself.
                        if ((0x80000000 & unicodeChar) != 0) {
                            // A dead key: remember it for the next character
                            deadKeys.a = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        }
                        else {
                            Integer pendingDead = deadKeys.a;
                            if (pendingDead != null) {
                                deadKeys.a = null;
                                // getDeadChar returns 0 when the accent and the character do not
                                // combine, and then the plain character is used and the accent is
                                // dropped. For example, a pending grave accent with e gives è.
                                int deadChar = KeyCharacterMap.getDeadChar(pendingDead, unicodeChar);
                                codePoint = deadChar != 0 ? deadChar : unicodeChar;
                            }
                            else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            // appendCodePoint writes two chars for code points above 0xFFFF, so
                            // supplementary characters are committed whole.
                            String text = new StringBuilder().appendCodePoint(codePoint).toString();
                            commit = new I0.a_2(text, 1);
                        }
                    }
                    B.j0_2 selectionState = keyInput.f;
                    // Without text, a command is looked up only when B accepts N's result with 2.
                    // Text while d is false leaves keyCommand at 0, so false is returned.
                    if (commit == null) {
                        if (Q0.a_2.B(l0.c_2.N(keyEvent), 2)) {
                            keyCommand = keyInput.j.b(keyEvent);
                        }
                    } else if (keyInput.d) {
                        keyInput.a(kotlin.collections.CollectionsKt.listOf(commit));
                        selectionState.a = null;
                        return true;
                    }
                    if (keyCommand != 0) {
                        boolean needsEditable;
                        // Commands fall into two groups. The second group returns false while d is
                        // false, and any value outside 1 to 48 throws NullPointerException.
                        switch (keyCommand) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                needsEditable = false;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                needsEditable = true;
                                break;
                            default:
                                throw null;
                        }
                        if (needsEditable && !keyInput.d) {
                            return false;
                        }
                        // consumed starts true, and the command receives the reference so it can
                        // change what is returned.
                        Ref.BooleanRef consumed = new Ref.BooleanRef();
                        consumed.element = true;
                        J.r0_2 command = new J.r0_2(keyCommand, keyInput, consumed);
                        x.q0 layout = keyInput.a.d();
                        I0.y_2 value = keyInput.c;
                        I0.s_2 mapping = keyInput.g;
                        B.V_2 selection = new B.V_2(value, mapping, layout, selectionState);
                        command.g(selection);
                        // k is invoked only when the selection f or the text g differs from the
                        // current value, so commands that change nothing send no update.
                        if (!C0.J_2.a(selection.f, value.b) || !Intrinsics.areEqual(selection.g, value.a)) {
                            long newSelection = selection.f;
                            I0.y_2 updated = I0.y_2.a(value, selection.g, newSelection, 4);
                            keyInput.k.invoke(updated);
                        }
                        x.r0_2 state = keyInput.h;
                        // h may be null. When it is present, its f flag is set after every handled
                        // command.
                        if (state != null) {
                            state.f = true;
                        }
                        return consumed.element;
                    }
                    return false;
                }
            }
        } catch (Throwable thrown) {
            // The throwable is rethrown as it is, checked or not, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is never checked at
        // runtime and the original throwable propagates. The return type only allows callers to
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
