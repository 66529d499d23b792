/*
 * An immutable record of one clip entry. Equality covers all eight fields, the hash is built from
 * the same fields, and toString gives a readable form.
 */
package app.bridge;

import kotlin.jvm.internal.Intrinsics;

public final class ClipItem {
    public final String id;
    public final String hash;
    public final String kind;
    public final String text;
    public final String image;
    public final String from;
    public final long at;
    public final boolean pinned;

    /**
     * Only from is null-checked here, but hashCode also dereferences id, hash and kind, so those
     * must be non-null too. text and image may be null.
     */
    public ClipItem(String id, String hash, String kind, String text, String image, String from, long at, boolean pinned) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.id = id;
        this.hash = hash;
        this.kind = kind;
        this.text = text;
        this.image = image;
        this.from = from;
        this.at = at;
        this.pinned = pinned;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipItem)) {
            return false;
        }
        ClipItem other = (ClipItem) obj;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(hash, other.hash)) {
            return false;
        }
        if (!Intrinsics.areEqual(kind, other.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(from, other.from)) {
            return false;
        }
        if (at != other.at) {
            return false;
        }
        return pinned == other.pinned;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in order into a running total multiplied by 31, so reordering these
        // steps changes every hash. A null text or image contributes 0.
        int result = id.hashCode() * 31;
        int result1 = (hash.hashCode() + result) * 31;
        int result2 = (kind.hashCode() + result1) * 31;
        String text = this.text;
        int result3 = (result2 + (text == null ? 0 : text.hashCode())) * 31;
        String image = this.image;
        int result4 = (result3 + (image != null ? image.hashCode() : 0)) * 31;
        int result5 = (from.hashCode() + result4) * 31;
        // at is mixed in through B.m_2.c with the running result and 31. pinned is then added
        // without another multiplication.
        int hashed = B.m_2.c(at, result5, 31);
        return Boolean.hashCode(pinned) + hashed;
    }

    @Override
    public final String toString() {
        // Two labels differ from the field names: hash prints as h and image as img.
        return "Clip(id=" + id + ", h=" + hash + ", kind=" + kind + ", text=" + text + ", img=" + image + ", from=" + from + ", at=" + at + ", pinned=" + pinned + ")";
    }
}
