/*
 * Value holder for a nearby device: id, name, platform, address list, port and service string. Two
 * instances are equal only when all six fields match, with the address lists compared by their own
 * equals. hashCode combines the same six fields.
 */
package app.bridge;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyDevice {
    public final List addrs;
    public final String id;
    public final String name;
    public final String platform;
    public final int port;
    public final String svc;

    public NearbyDevice(String id, String name, String platform, List addrs, int port, String svc) {
        this.id = id;
        this.name = name;
        this.platform = platform;
        this.addrs = addrs;
        this.port = port;
        this.svc = svc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NearbyDevice)) {
            return false;
        }
        NearbyDevice otherDevice = (NearbyDevice) other;
        // Fields are compared with the null-tolerant areEqual, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.id, otherDevice.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, otherDevice.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, otherDevice.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addrs, otherDevice.addrs)) {
            return false;
        }
        if (this.port != otherDevice.port) {
            return false;
        }

        return Intrinsics.areEqual(this.svc, otherDevice.svc);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, the port as its raw int value, so equal
        // devices get equal hashes.
        int hashCode = (((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) +
                this.platform.hashCode()) * 31) + this.addrs.hashCode()) * 31) + this.port) * 31);
        return hashCode + this.svc.hashCode();
    }

    @Override
    public final String toString() {
        // The text begins with Nearby( rather than the class name.
        return "Nearby(id=" + this.id + ", name=" + this.name + ", platform=" + this.platform + ", addrs=" + this.addrs + ", port=" + this.port + ", svc=" + this.svc + ")";
    }
}
