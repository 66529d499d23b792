/*
 * Holds what the room knows about one shared photo or video; every field but thumb is fixed when
 * the item is built.
 */
package app.bridge;

import java.io.File;

/**
 * One photo or video in the room: its list index, file name, who added it (by), size, MIME type,
 * the stored file, its CRC-32 (for the zip download) and the guest that uploaded it (owner, null
 * for the host's own items). thumb is set once a guest has sent a thumbnail.
 */
public final class MediaItem {
    public final int index;
    public final String name;
    public final String by;
    public final long size;
    public final String type;
    public final File file;
    public final long crc;
    public final String owner;
    /**
     * Volatile so a thumbnail set later by one thread is seen by other threads reading the item;
     * null until then.
     */
    public volatile File thumb;

    public MediaItem(int index, String name, String by, long size, String type, File file, long crc, String owner) {
        this.index = index;
        this.name = name;
        this.by = by;
        this.size = size;
        this.type = type;
        this.file = file;
        this.crc = crc;
        this.owner = owner;
    }
}
