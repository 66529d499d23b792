/*
 * Runs on the owner's handler after one NSD resolve succeeds. It clears resolving, records the
 * service as a NearbyDevice keyed by its id, and updates a known Peer whose address or port has
 * changed. It then calls AppViewModel.resolveNext. That last call runs whether the service was
 * accepted or rejected, unless name resolution throws first.
 */
package app.bridge;

import android.net.nsd.NsdServiceInfo;

import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ServiceResolvedTask implements Runnable {
    public final AppViewModel viewModel;

    /**
     * The decoded "id" attribute, or "" when the attribute is absent.
     */
    public final String serviceKey;
    public final String host;
    public final Map attributes;
    public final NsdServiceInfo serviceInfo;

    public ServiceResolvedTask(AppViewModel viewModel, String serviceKey, String host, Map attributes, NsdServiceInfo serviceInfo) {
        this.viewModel = viewModel;
        this.serviceKey = serviceKey;
        this.host = host;
        this.attributes = attributes;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public final void run() {
        AppViewModel hub = viewModel;
        String key = serviceKey;
        String address = this.host;
        Map attrs = this.attributes;
        NsdServiceInfo info = this.serviceInfo;
        // This is cleared before any check, so even a rejected service leaves resolving false.
        hub.resolving = false;
        // Skip our own announcement and services without an address
        if (key.length() == 16 && !key.equals(hub.client.idHash) && address.length() > 0) {
            // The "n" attribute, decoded as UTF-8, wins over the NSD service name. Platform
            // falls back to "?".
            byte[] nameBytes = (byte[]) attrs.get("n");
            String name;
            if (nameBytes != null) {
                name = new String(nameBytes, Charsets.UTF_8);
            } else {
                name = info.getServiceName();
            }

            // If the "n" attribute is missing and getServiceName also returns null, checkNotNull
            // throws here, and resolveNext at the end is never reached.
            Intrinsics.checkNotNull(name);
            byte[] platformBytes = (byte[]) attrs.get("p");
            String platform = platformBytes != null ? new String(platformBytes, Charsets.UTF_8) : "?";
            // The host string goes through PairingCrypto.parseAddresses to build the address list
            // stored on the NearbyDevice.
            List addrs = PairingCrypto.parseAddresses(address);
            int port = info.getPort();
            String serviceName = info.getServiceName();
            Intrinsics.checkNotNullExpressionValue(serviceName, "getServiceName(...)");
            NearbyDevice nearby = new NearbyDevice(key, name, platform, addrs, port, serviceName);
            // MapsKt.plus builds a new map in which this key's entry replaces any earlier one;
            // that new map is then set as nearbyState's value.
            Map nearbyDevices = MapsKt.plus((Map) hub.nearbyState.getValue(), new kotlin.Pair(key, nearby));
            hub.nearbyState.setValue(nearbyDevices);
            Peer peer = (Peer) hub.state.peers.get(key);
            if (peer != null && (!peer.addrs.contains(address) || peer.port != info.getPort())) {
                hub.update(new DeviceListContent2(key, address, peer, info, 1));
            }
        }

        AppViewModel.resolveNext(hub);
    }
}
