/*
 * An immutable record of one paired peer: its identity, name, platform, port and addresses, the
 * three sharing flags, its last-seen time and last address, and two optional strings. The
 * bit-masked constructor and copyWith build new instances rather than changing one, and equals,
 * hashCode and toString all cover the same thirteen fields, so equal peers hash alike.
 */
package app.bridge;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Peer {

    /**
     * id, pub, name and platform must be non-null; addrs, lastAddr, pro and by may be null.
     */
    public Peer(String id, String pub, String name, String platform,
            int port, List addrs, boolean clip, boolean files, boolean shots, long seen,
            String lastAddr, String pro, String by) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(pub, "pub");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(platform, "platform");
        this.id = id;
        this.pub = pub;
        this.name = name;
        this.platform = platform;
        this.port = port;
        this.addrs = addrs;
        this.clip = clip;
        this.files = files;
        this.shots = shots;
        this.seen = seen;
        this.lastAddr = lastAddr;
        this.pro = pro;
        this.by = by;
    }

    public final String id;

    public final String pub;

    public final String name;

    public final String platform;

    public final int port;

    public final List addrs;

    public final boolean clip;

    public final boolean files;

    public final boolean shots;

    public final long seen;

    public final String lastAddr;

    public final String pro;

    public final String by;

    // Set bits in defaults replace the matching trailing arguments with their default values.
    public Peer(String id, String pub, String name, String platform, int port, List addrs, boolean clip,
            boolean files, boolean shots, long seen, String lastAddr, String pro, String by, int defaults) {
        // Bits 64, 128 and 256 turn clip, files and shots on; 512 zeroes seen; 1024, 2048 and 4096
        // null lastAddr, pro and by. For example, defaults 576 (64 plus 512) gives clip true and
        // seen 0 whatever was passed, and bits below 64 change nothing.
        this(id, pub, name, platform, port, addrs, (defaults & 64) != 0 ? true : clip,
                (defaults & 128) != 0 ? true : files, (defaults & 256) != 0 ? true : shots,
                (defaults & 512) != 0 ? 0L : seen,
                (defaults & 1024) != 0 ? null : lastAddr, (defaults & 2048) != 0 ? null : pro,
                (defaults & 4096) != 0 ? null : by);
    }

    // Set bits in mask keep the peer's own value instead of the given one.
    public static Peer copyWith(Peer peer, String name, String platform, int port, List addrs,
            boolean clip, boolean files, boolean shots, long seen, String lastAddr, String pro, int mask) {
        // id, pub and by always come from peer. Mask bits 4 through 2048 keep, in order, name,
        // platform, port, addrs, clip, files, shots, seen, lastAddr and pro; mask 4 keeps only the
        // old name and takes every other field from the arguments.
        String newName = name;
        if ((mask & 4) != 0) {
            newName = peer.name;
        }
        String newPlatform = platform;
        if ((mask & 8) != 0) {
            newPlatform = peer.platform;
        }
        int newPort = port;
        if ((mask & 16) != 0) {
            newPort = peer.port;
        }
        List newAddrs = addrs;
        if ((mask & 32) != 0) {
            newAddrs = peer.addrs;
        }
        boolean newClip = clip;
        if ((mask & 64) != 0) {
            newClip = peer.clip;
        }
        boolean newFiles = files;
        if ((mask & 128) != 0) {
            newFiles = peer.files;
        }
        boolean newShots = shots;
        if ((mask & 256) != 0) {
            newShots = peer.shots;
        }
        long newSeen = seen;
        if ((mask & 512) != 0) {
            newSeen = peer.seen;
        }
        String newLastAddr = lastAddr;
        if ((mask & 1024) != 0) {
            newLastAddr = peer.lastAddr;
        }
        String newPro = pro;
        if ((mask & 2048) != 0) {
            newPro = peer.pro;
        }
        return new Peer(peer.id, peer.pub, newName, newPlatform, newPort, newAddrs, newClip, newFiles,
                newShots, newSeen, newLastAddr, newPro, peer.by);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Peer)) {
            return false;
        }

        Peer peer = (Peer) obj;

        // Intrinsics.areEqual accepts nulls, so two peers that both lack lastAddr, pro or by still
        // compare equal.
        if (!Intrinsics.areEqual(this.id, peer.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pub, peer.pub)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, peer.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, peer.platform)) {
            return false;
        }
        if (this.port != peer.port) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addrs, peer.addrs)) {
            return false;
        }
        if (this.clip != peer.clip) {
            return false;
        }
        if (this.files != peer.files) {
            return false;
        }
        if (this.shots != peer.shots) {
            return false;
        }
        if (this.seen != peer.seen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastAddr, peer.lastAddr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pro, peer.pro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.by, peer.by)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in the same order that equals checks them; the nullable
        // lastAddr, pro and by add 0 when null.
        int result = this.id.hashCode() * 31;
        result = (this.pub.hashCode() + result) * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (this.platform.hashCode() + result) * 31;
        result = (result + Integer.hashCode(this.port)) * 31;
        result = ((((this.addrs.hashCode() + result) * 31 + Boolean.hashCode(this.clip)) * 31
                + Boolean.hashCode(this.files)) * 31 + Boolean.hashCode(this.shots)) * 31;
        result = (result + Long.hashCode(this.seen)) * 31;
        result = (result + (this.lastAddr == null ? 0 : this.lastAddr.hashCode())) * 31;
        result = (result + (this.pro == null ? 0 : this.pro.hashCode())) * 31;
        return result + (this.by != null ? this.by.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Peer(id=" + this.id + ", pub=" + this.pub + ", name=" + this.name +
                ", platform=" + this.platform + ", port=" + this.port + ", addrs=" + this.addrs +
                ", clip=" + this.clip + ", files=" + this.files + ", shots=" + this.shots +
                ", seen=" + this.seen + ", lastAddr=" + this.lastAddr + ", pro=" + this.pro +
                ", by=" + this.by + ')';
    }
}
