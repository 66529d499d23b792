/*
 * Casts its three Object fields to the types each kind expects, so a caller must pair kind with
 * matching arguments. Kind 0 streams each URI from the content resolver into
 * RoomServer.saveUpload, kind 1 records the newly paired peer, and kind 2 sets the offer state and
 * its timeout.
 */
package app.bridge;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


/**
 * One Runnable whose job is chosen by kind: 0 adds picked files to a room, 1 pairs with a nearby
 * device, 2 publishes a room link, and any other value does nothing. The meaning of each
 * field depends on kind.
 */
public final class WorkTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;

    /**
     * The two constructors differ only in argument order; ResultHandler uses the second, (data,
     * owner, extra, kind), for kind 0.
     */
    public WorkTask(int kind, AppViewModel owner, Object data, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    public WorkTask(Object data, Object owner, Object extra, int kind) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // For kind 0, data is a List of Uri, owner is the AppViewModel and extra is the
                // RoomServer that receives the files.
                RoomServer roomServer = (RoomServer) this.extra;
                Iterator it = ((List) this.data).iterator();
                int added = 0;
                AppViewModel appViewModel = (AppViewModel) this.owner;
                while (it.hasNext()) {
                    Uri uri = (Uri) it.next();
                    try {
                        ContentResolver resolver = appViewModel.app.getContentResolver();
                        String type = resolver.getType(uri);
                        if (type == null) {
                            // Falls back to image/jpeg when the resolver reports no MIME type.
                            type = "image/jpeg";
                        }
                        InputStream inputStream = appViewModel.app.getContentResolver().openInputStream(uri);
                        // A null stream throws here and is caught by the generic Exception branch,
                        // so that URI is reported as unreadable and the loop moves on.
                        Intrinsics.checkNotNull(inputStream);
                        InputStream input = inputStream;
                        try {
                            roomServer.saveUpload(appViewModel.displayName(uri), roomServer.host, type, -1L, null, input);
                        } catch (Throwable failure) {
                            // Close the stream, keeping the upload failure as the primary error.
                            try {
                                throw failure;
                            } catch (Throwable rethrown) {
                                kotlin.io.CloseableKt.closeFinally(input, failure);
                                throw rethrown;
                            }
                        }
                        kotlin.io.CloseableKt.closeFinally(input, null);
                        added++;
                    } catch (CodedException e) {
                        String message = e.getMessage();
                        String text;
                        if (message == null || (text = Translations.translate(message)) == null) {
                            text = Translations.translate("Could not add that file.");
                        }
                        appViewModel.toast(text, 6000L);
                        // A CodedException stops the loop, so later URIs are not tried; its
                        // message is shown translated when possible, else a generic one.
                        break;
                    } catch (Exception e) {
                        Log.w("PB", "room add: " + e);
                        // Other failures skip only this URI. For example, three URIs where the
                        // second throws an IOException give a Could not read toast, then Added 2
                        // photos and videos.
                        appViewModel.toast(Translations.translate("Could not read {0}", appViewModel.displayName(uri)), 2500L);
                    }
                }
                if (added > 0) {
                    appViewModel.toast(added == 1 ? Translations.translate("Added 1 photo or video") : Translations.translate("Added {0} photos and videos", Integer.valueOf(added)), 2500L);
                    return;
                }
                return;
            case 1:
                Object[] args = new Object[1];
                try {
                    Peer peer = ((AppViewModel) this.owner).client.pairWithCode(((NearbyDevice) this.data).addrs, ((NearbyDevice) this.data).port, (String) this.extra);
                    ((AppViewModel) this.owner).update(new PeerStateUpdate(peer, peer.lastAddr, 0));
                    args[0] = peer.name;
                    ((AppViewModel) this.owner).toast(Translations.translate("Paired with {0}", args), 2500L);
                    return;
                } catch (Exception e) {
                    // The exception message is shown untranslated; only a null message falls back
                    // to the translated Pairing failed.
                    String message = e.getMessage();
                    if (message == null) {
                        message = Translations.translate("Pairing failed.");
                    }
                    ((AppViewModel) this.owner).toast(message, 6000L);
                    return;
                }
            case 2:
                // If an offer is already open, the room in extra is left unpublished and nothing
                // changes.
                if (((AppViewModel) this.owner).offer() == null) {
                    ((AppViewModel) this.owner).lastStatus = "http://" + ((String) this.data) + ":" + ((AppViewModel) this.owner).client.port + "/r/" + ((RoomServer) this.extra).token;
                    ((AppViewModel) this.owner).offerState.setValue(this.extra);
                    ((AppViewModel) this.owner).progressTick.h(((AppViewModel) this.owner).progressTick.g() + 1L);
                    ActionTask expireTask = new ActionTask((AppViewModel) this.owner, 23);
                    ((AppViewModel) this.owner).mainHandler.postDelayed(expireTask, 43200000L);
                    ((AppViewModel) this.owner).offerTimeout = expireTask;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
