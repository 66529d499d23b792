/*
 * Turns a resolved NSD service into plain values: the id text, the host address text, the raw
 * attribute map and the NsdServiceInfo itself. It then hands them to the owner's handler. Only
 * decoding happens on the callback thread; ServiceResolvedTask makes every decision about whether
 * to accept the service.
 */
package app.bridge;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class NsdResolveListener implements NsdManager.ResolveListener {
    public final AppViewModel owner;

    public NsdResolveListener(AppViewModel owner) {
        this.owner = owner;
    }

    /**
     * Both callbacks post to mainHandler, so AppViewModel state changes happen on that handler's
     * thread. Failure posts kind 2, which clears resolving and resolves the next service.
     */
    @Override
    public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceInfo, "s");
        AppViewModel hub = this.owner;
        hub.mainHandler.post(new StateRunnable(hub, 2));
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "s");
        Map attributes = serviceInfo.getAttributes();
        // A missing "id" attribute gives an empty id, which fails the 16-character length check in
        // ServiceResolvedTask.
        byte[] idBytes = (byte[]) attributes.get("id");
        String id = idBytes != null ? new String(idBytes, Charsets.UTF_8) : "";
        InetAddress address = serviceInfo.getHost();
        String hostAddress;
        // A null host and a null address string both become "", which ServiceResolvedTask also
        // rejects through its length check.
        if (address == null || (hostAddress = address.getHostAddress()) == null) {
            hostAddress = "";
        }
        AppViewModel hub = this.owner;
        hub.mainHandler.post(new ServiceResolvedTask(hub, id, hostAddress, attributes, serviceInfo));
    }
}
