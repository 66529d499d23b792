/*
 * Sends a list of picked content URIs to one peer in two passes. If the peer is asleep, the task
 * only toasts and reports false. Otherwise the first pass copies each readable URI into the app
 * cache. The second pass records each copy as an active outgoing transfer and tries a direct send,
 * falling back to the relay when that send throws ChunkException. It then records the final state
 * and removes the copy. Failures from both passes share one counter that decides the value given
 * to the optional callback.
 */
package app.bridge;

import android.net.Uri;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Copies picked files into the cache and sends each one to a peer.
public final class FileSendTask implements Runnable {
    public final AppViewModel app;
    /**
     * May be null; when set it receives TRUE only if at least one URI was copied and nothing
     * failed in either pass.
     */
    public final Function1 callback;
    public final Peer target;
    /**
     * Iterated as Uri values; an element of another type fails with ClassCastException when the
     * loop reaches it.
     */
    public final List uris;

    public FileSendTask(final AppViewModel app, final Peer target,
                        final Function1 callback, final List uris) {
        this.app = app;
        this.target = target;
        this.callback = callback;
        this.uris = uris;
    }

    @Override
    public final void run() {
        final AppViewModel app = this.app;
        final Peer target = this.target;
        final Function1 callback = this.callback;
        final List uris = this.uris;
        // An asleep peer ends the task before any file is copied, with a six-second toast.
        if (app.isAsleep(target)) {
            app.toast(
                    Translations.translate(
                            "{0} is asleep (free plan). Tap Use this one in Devices first.",
                            target.name),
                    6000L);
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        } else {
            // Copy each picked URI into its own folder under the cache first.
            final ArrayList list = new ArrayList();
            // Counts failures from both passes: URIs that could not be read and sends that end in
            // an exception.
            int n = 0;
            for (final Uri uri : (Iterable<Uri>) uris) {
                File copy = null;
                try {
                    // The copy keeps only the last element of the sanitized display name, and each
                    // copy gets a new folder named by six random bytes in base64url, so two picks
                    // with the same name do not overwrite each other.
                    final String safeName = CollectionsKt.last(PairingCrypto
                            .sanitizePath(app.displayName(uri)));
                    final File file = new File(app.app.getCacheDir(),
                            "out/" + PairingCrypto.encodeBase64Url(
                                    PairingCrypto.randomBytes(6)));
                    file.mkdirs();
                    final File file2 = new File(file, safeName);
                    final InputStream openInputStream = app.app
                            .getContentResolver().openInputStream(uri);
                    // A null stream from the resolver throws here and is caught below as a read
                    // failure.
                    Intrinsics.checkNotNull(openInputStream);
                    try {
                        final FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        try {
                            kotlin.io.ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                        } catch (final Throwable t) {
                            kotlin.io.CloseableKt.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        // The output stream is closed before the input stream; on failure each is
                        // closed with the original throwable, which is then rethrown to the
                        // read-failure handler.
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (final Throwable t2) {
                        kotlin.io.CloseableKt.closeFinally(openInputStream, t2);
                        throw t2;
                    }
                    kotlin.io.CloseableKt.closeFinally(openInputStream, null);
                    copy = file2;
                } catch (final Exception ex) {
                    Log.w("PB", "read " + uri + ": " + ex);
                    app.toast(Translations.translate("Could not read {0}",
                            app.displayName(uri)), 2500L);
                    // copy stays null here, so this URI is left out of the send pass while n still
                    // counts it.
                    ++n;
                }
                if (copy != null) {
                    list.add(copy);
                }
            }
            for (final File file2 : (ArrayList<File>) list) {
                // Nine random bytes give the transfer id shared by the active, final and failed
                // records of this file.
                final String encodeBase64Url = PairingCrypto
                        .encodeBase64Url(PairingCrypto.randomBytes(9));
                final long length = file2.length();
                final String name = target.name;
                final String name2 = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                app.putTransfer(
                        new TransferRecord(encodeBase64Url, "out", name, name2, length, 0L,
                                "active", null, System.currentTimeMillis()));
                try {
                    // The peer's current entry in state.peers, looked up by id, is preferred over
                    // the one captured when the task was built; target is used if the id is
                    // absent.
                    Peer peer = (Peer) app.state.peers.get(target.id);
                    if (peer == null) {
                        peer = target;
                    }
                    final TransferRecordSaver saver = new TransferRecordSaver(app,
                            encodeBase64Url, target, file2);
                    boolean relayed;
                    try {
                        final PeerClient sync = app.client;
                        final String name3 = file2.getName();
                        Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                        // Whether the relay can reach this peer is passed as a flag. Only a
                        // ChunkException from this call leads to the relay upload; any other
                        // exception, including one thrown by uploadFile, goes to the failure
                        // handler.
                        sync.sendFile(peer, file2, name3,
                                app.relay.canAccess(peer), saver);
                        relayed = false;
                    } catch (final ChunkException ex2) {
                        // Direct send did not work: hand the file to the relay.
                        app.uploadFile(peer, file2, saver);
                        relayed = true;
                    }
                    final String name4 = target.name;
                    final String name5 = file2.getName();
                    Intrinsics.checkNotNullExpressionValue(name5, "getName(...)");
                    String s;
                    if (relayed) {
                        s = "relayed";
                    } else {
                        s = "done";
                    }
                    final long currentTimeMillis = System.currentTimeMillis();
                    // The finished record reports the full length as transferred, with state done
                    // or relayed.
                    app.putTransfer(
                            new TransferRecord(encodeBase64Url, "out", name4, name5, length,
                                    length, s, null, currentTimeMillis));
                    app.toast(relayed
                                    ? Translations.translate(
                                    "{0} waits on the relay for {1}",
                                    file2.getName(), target.name)
                                    : Translations.translate("Sent {0} to {1}",
                                            file2.getName(), target.name),
                            2500L);
                } catch (final Exception ex3) {
                    Log.w("PB", "file to " + target.name + ": " + ex3);
                    final String name6 = target.name;
                    final String name7 = file2.getName();
                    Intrinsics.checkNotNullExpressionValue(name7, "getName(...)");
                    app.putTransfer(
                            new TransferRecord(encodeBase64Url, "out", name6, name7, length, 0L,
                                    "failed", null, System.currentTimeMillis()));
                    String s2;
                    // Free-plan sleep errors get a fixed message naming the peer; other errors
                    // show the peer name with the translated exception message, or a generic text
                    // when the message is null.
                    if (PairingCrypto.isFreeAsleepError(ex3)) {
                        final Object[] array = new Object[1];
                        final Object o = array[0] = target.name;
                        Intrinsics.checkNotNullParameter(o, "name");
                        s2 = Translations.translate(
                                "{0} is on the free plan and is using another device right now.",
                                array);
                    } else {
                        final String message = ex3.getMessage();
                        s2 = target.name + ": " + (message == null
                                ? Translations.translate("send failed")
                                : Translations.translate(message));
                    }
                    // A PeerCodedException with code 402 or any RelayException keeps the toast for
                    // 6000 ms; other errors use 2500 ms.
                    app.toast(s2, (ex3 instanceof PeerCodedException
                            && ((PeerCodedException) ex3).code == 402)
                            || ex3 instanceof RelayException ?
                            6000L :
                            2500L);
                    ++n;
                }
                // The copy is deleted after success and failure alike; File.delete removes the
                // random parent folder only if it is empty by then.
                file2.delete();
                final File parentFile = file2.getParentFile();
                if (parentFile != null) {
                    parentFile.delete();
                }
            }
            if (callback != null) {
                // Example: three URIs with one unreadable give n = 1 and FALSE even though two
                // were sent; an empty list gives FALSE because no copy exists.
                callback.invoke(n == 0 && !list.isEmpty());
            }
        }
    }
}
